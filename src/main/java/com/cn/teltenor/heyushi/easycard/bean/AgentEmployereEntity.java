package com.cn.teltenor.heyushi.easycard.bean;

import java.util.List;

/**
 * 服务商评论信息
 */
public class AgentEmployereEntity {

	/**
	 * code : 100
	 * msg : 获取成功
	 * data : [{"name":"我的中文名字","avatar":"http://www.baidu.com","score_level":"eight","comment_content":"评论的内容","comment_images":["http://www.baidu.com1","http://www.baidu.com2","http://www.baidu.com3"],"addtime":"2019-05-29 12:31:10"}]
	 */

	public int code;
	public String msg;
	/**
	 * Null when the reply has no list. An empty list means no comments.
	 */
	public List<DetailBean> data;

	/**
	 * Non-static inner class; creating one needs an enclosing AgentEmployereEntity.
	 */
	public class DetailBean {
		/**
		 * name : 我的中文名字
		 * avatar : http://www.baidu.com
		 * score_level : eight
		 * comment_content : 评论的内容
		 * comment_images : ["http://www.baidu.com1","http://www.baidu.com2","http://www.baidu.com3"]
		 * addtime : 2019-05-29 12:31:10
		 */

		public String name;
		public String avatar;
		/**
		 * Arrives as a word (sample: eight), not a digit, so Integer.parseInt would throw.
		 */
		public String score_level;
		public String comment_content;
		/**
		 * May be null or empty; check before indexing.
		 */
		public String[] comment_images;
		public String addtime;
	}
}
