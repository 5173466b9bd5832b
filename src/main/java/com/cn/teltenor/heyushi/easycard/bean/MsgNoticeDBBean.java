package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 系统通知的时候会销毁的模型
 */
public class MsgNoticeDBBean {

	/**
	 * type : 1
	 * content : 内容     系统消息的时候是编号
	 * time : 1560334874414
	 * msgid : 1560334875404
	 * name : 标题    通知的时候是群号
	 * title : 标题   通知的时候是群名字
	 * islook : 标题   0为没有被查看1为被查看
	 */

	public String type;
	public String content;
	/**
	 * 13-digit values (sample 1560334874414) overflow int; parse with Long if needed.
	 */
	public String time;
	public String msgid;
	public String name;
	public String title;
	/**
	 * Text "0" or "1"; compare as strings.
	 */
	public String islook;


}
