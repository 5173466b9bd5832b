/*
 * Holds a single Name string for an order's top section.
 */
package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 订单顶部名字
 */
public class OrderDetailTopEntity {
	public String Name;

}
