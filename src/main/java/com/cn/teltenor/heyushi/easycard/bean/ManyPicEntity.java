/*
 * Pairs two image strings, one before and one after.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class ManyPicEntity {
	/**
	 * 整改前
	 */
    public String before;

	/**
	 * 整改后
	 */
	public String after;
}
