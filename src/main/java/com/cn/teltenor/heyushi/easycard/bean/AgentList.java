/*
 * Maps a response envelope whose data is a list of Agent rows, each carrying its figures, such as
 * distance and favorable, as strings.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.util.List;

public class AgentList {

    /**
     * code : 100
     * data : [{"id":"69","company_id":"445","p_count":"12","transactions":"0","area":"四川省","city":"成都市","type":"1","distance":"10.07","favorable":"4.6","have_caution":"1"}]
     * msg : 获取成功
     */
	public int code;
	public String msg;
	public List<Agent> data;

	/**
	 * Non-static inner class, so creating one in code needs an enclosing AgentList instance.
	 */
	public class Agent {
		public String id;
		public String company_id;
		public String logo;
		public String p_count;
		public String transactions;
		public String company_name;
		public String area;
		public String city;
		public String type;
		public String distance;
		public String favorable;
		public String have_caution;
	}
}
