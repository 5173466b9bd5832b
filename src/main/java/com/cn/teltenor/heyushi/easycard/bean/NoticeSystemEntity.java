package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 系统通知
 */
public class NoticeSystemEntity {
	
	/**
	 * ID
	 */
    public String id;

	/**
	 * 时间
	 */
	public String time;

	/**
	 * 通知内容
	 */
	public String noticeContent;



}
