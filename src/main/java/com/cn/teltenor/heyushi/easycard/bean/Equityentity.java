package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

/**
 * 会员中心接口返回的值
 */
public class Equityentity implements Serializable{

	/**
	 * 联系电话
	 */
	public String phone;

	/**
	 * 联系邮箱
	 */
	public String email;

	/**
	 * 联系官网
	 */
	public String web;

	/**
	 * 联系名字
	 */
	public String name;

	/**
	 * 联系地址
	 */
	public String adress;
}
