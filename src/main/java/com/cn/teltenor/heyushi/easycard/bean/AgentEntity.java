package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 服务商类
 */
public class AgentEntity {

	/**
	 * 公司地址
	 */
    public String area;

	/**
	 * 本月保单成交(笔)
	 */
	public String transactions;

	/**
	 * 好评率
	 */
    public String favorable;

	/**
	 * 0表示普照公司 1白银 2黄金 3黄金VIP
	 */
    public String type;

	/**
	 * 城市另TAG
	 */
    public String city;

	/**
	 * 是否被选中
	 */
    public boolean isSelect = false;

	/**
	 * 公司名字
	 */
    public String companyName;

	/**
	 * 公司ID
	 */
	public String id;

	/**
	 * 公司LOGO地址
	 */
	public String companyLogo_Url;

	/**
	 * 是否显示这个服务商公司
	 */
    public boolean isShow;

	/**
	 * 经营年限
	 */
	public String dic;

	/**
	 * 保单量
	 */
	public String p_count;

	/**
	 * 有负面点评
	 */
	public String have_caution;

	/**
	 * 经度
	 */
	public String lon;

	/**
	 * 纬度
	 */
	public String lat;
	
}
