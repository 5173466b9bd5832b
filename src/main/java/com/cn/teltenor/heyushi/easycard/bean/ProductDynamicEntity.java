/*
 * A single key and value pair of strings.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class ProductDynamicEntity {
	 public String key;
	
	 public String value;
}
