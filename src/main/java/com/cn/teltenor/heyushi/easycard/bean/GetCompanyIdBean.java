/*
 * Response envelope whose data object carries a single company_id string alongside the code and
 * message.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class GetCompanyIdBean {

    /**
     * code : 100
     * data : {"company_id":"토큰"}
     * msg : 获取成功
     */
	
	public int code;
	public Data data;
	public String msg;

	public class Data {
		public String company_id;
	}
}
