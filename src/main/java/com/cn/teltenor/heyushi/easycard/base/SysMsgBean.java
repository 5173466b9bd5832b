/*
 * Plain holder for one system message, with eight public String fields that can be set directly or
 * all at once through the full constructor.
 */
package com.cn.teltenor.heyushi.easycard.base;

/**
 * 系统消息的模型
 */
public class SysMsgBean {
	public  String time;
	public  String title;
	public  String content;
	public  String order_id;
	public  String order_type;
	public  String type;
	public  String order_index;
	public  String roomid;

	/**
	 * Leaves every field null until it is assigned.
	 */
	public SysMsgBean(){}
	/**
	 * Arguments are stored exactly as given, with no null checks, in the same order as the fields
	 * are declared.
	 */
	public SysMsgBean(String time, String title, String content,
			String order_id, String order_type, String type,
			String order_index,String roomid) {
		super();
		this.time = time;
		this.title = title;
		this.content = content;
		this.order_id = order_id;
		this.order_type = order_type;
		this.type = type;
		this.order_index = order_index;
		this.roomid = roomid;
	}
	
	@Override
	public String toString() {
		return "SysMsgBean [time=" + time + ", title=" + title + ", content="
				+ content + ", order_id=" + order_id + ", order_type="
				+ order_type + ", type=" + type + ", order_index="
				+ order_index + "]";
	}
	
}
