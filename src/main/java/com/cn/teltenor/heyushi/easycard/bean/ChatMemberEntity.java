package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 群成员类
 */
public class ChatMemberEntity {

	/**
	 * member_name : 我的中文名字
	 * chat_head :
	 * member_alias : 别名
	 * join_time : 1559627650
	 */

	public String member_name;

	/**
	 * 头像
	 */
	public String chat_head;

	/**
	 * 别名
	 */
	public String member_alias;

	/**
	 * 时间
	 */
	public String join_time;
	
}
