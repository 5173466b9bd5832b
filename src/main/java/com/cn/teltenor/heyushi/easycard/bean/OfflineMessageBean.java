package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 离线消息和新消息到达的模型
 */
public class OfflineMessageBean {

	/**
	 * code : 1002
	 * group_alias : 群别名
	 * group_name : chat20190702114626
	 * message : 停停停
	 * mode : group
	 * send_time : 1562042787868033684
	 * type : 0
	 * company_id 对方的tindex
	 * mode :个人(single),群聊(group)
	 */

	public String code;
	public String from;
	public String from_alias;
	public String from_head;
	public String group_alias;
	public String group_name;
	/**
	 * mode is "single" or "group" as listed above.
	 */
	public String message,mode;
	/**
	 * A 19-digit value (sample 1562042787868033684) overflows int and only just fits a long, so it
	 * is kept as text.
	 */
	public String send_time;
	public String type;
	public String to;

	/**
	 * 对方tindex
	 */
	public String company_id;

}
