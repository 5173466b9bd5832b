/*
 * Holds payment order endpoint addresses as static strings: three fixed addresses and one URL
 * field that starts empty.
 */
package com.cn.teltenor.heyushi.easycard.ui.utils.YinL;

public class Constants {
	/**
	 * Unlike the three below, URL is not final, so any code can assign it at runtime.
	 */
	public static String URL = "";
	public static final String LOCAL_MUP_URL = "http://203.0.113.2/CPPayWebDemo/PayOrder";
	public static final String INNER_MUP_URL = "http://203.0.113.1:9080/CPPayWebDemo/PayOrder";//内网
	public static final String OUTER_MUP_URL = "https://mobile-test.chinapay.com/CPPayWebDemo/PayOrder";// 外网

}
