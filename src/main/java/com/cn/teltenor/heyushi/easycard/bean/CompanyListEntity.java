package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 公司服务商
 */
public class CompanyListEntity {
	
	
	/**
	 * 服务商名字
	 */
	public String  name;
}
