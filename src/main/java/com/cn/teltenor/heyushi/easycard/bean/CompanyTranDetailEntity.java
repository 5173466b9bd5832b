package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 公司转让的服务商公司名
 */
public class CompanyTranDetailEntity {
	
	/**
	 * 服务商名字
	 */
	public  String name;
}
