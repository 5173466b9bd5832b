package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 第一个界面的订单的类
 */
public class OrderItemsEntity {

	/**
	 * add_time : 2019-06-05 08:23:03
	 * order_sn : 19060508230237497
	 * order_status : non_payment
	 * order_type : 17
	 * total_money : 0.01
	 * title : 小鬼子
	 * left_name : 评论
	 * id : 292
	 */

	public String add_time; //添加时间
	/**
	 * A 17-digit serial; too large for int, so it is kept as text.
	 */
	public String order_sn;	//订单号
	public String order_status;//订单种类
	public String order_type;
	/**
	 * Text such as "0.01"; parse before doing any arithmetic.
	 */
	public String total_money;//总金额
	public String title;//左边文字
	public String left_name;//左文字名称
	public String id;//左插着Id
}
