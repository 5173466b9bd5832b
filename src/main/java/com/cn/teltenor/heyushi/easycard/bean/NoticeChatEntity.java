package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 消息聊天列表
 */
public class NoticeChatEntity {

	/**
	 * 本人id
	 */
	public String id;

	/**
	 * 别名
	 */
	public String name;

}
