package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 服务商代理记账等界面的Fragment类
 */
public class FragmentListEntity {
	
	/**
	 * ID
	 */
	public String  id;
	
	/**
	 * 名字
	 */
	public String name;
	
	/**
	 * 是否选中
	 */
	public boolean isSelect;

	/**
	 * 价格
	 */
    public String price;


}
