package com.cn.teltenor.heyushi.easycard.bean;

public class DemandEntity {
	/**
	 * 是否被选中
	 */
	public boolean isSelect = false;

	/**
	 * 服务商公司名字
	 */
	public String companyName;
	
	/**
	 * 服务商公司价格
	 */
	public String companyPrice;
	
	/**
	 * 服务商公司备注
	 */
	public String companyRemarks;
	
	/**
	 * 服务商公司地址
	 */
	public String companyAddress;

	/**
	 * 服务商公司LOGO
	 */
	public String companyLogo_Url;

	/**
	 * 这个是否显示需要处理查询的控制器 true为显示 false不显示
	 */
	public boolean isShow;



	/**
	 * 产品编号
	 */
	public String server_id;

	/**
	 * 标签信息
	 */
	public String tindex;

	/**
	 * 产品id
	 */
	public String project_id;


	/**
	 * 创建需求时间
	 */
	public String deman_data;

	/**
	 * 浏览量
	 */
	public String deman_view;

	/**
	 * 服务名称
	 */
	public String sercive_name;

}
