package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

/**
 * 公司工商信息
 */
public class GsMsgEntity implements Serializable {

    /**
     * 统一信用代码
     */
    public String social_code;
    /**
     * 纳税人识别号
     */
    public String tax_num;
    /**
     * 注册号
     */
    public String regist_num;
    /**
     * 经营状态
     */
    public String operate_state;

    /**
     * 组织机构代码
     */
    public String organizate_code;

    /**
     * 英文名
     */
    public String eng_name;
    /**
     * 公司地址
     */
    public String company_adress;
    /**
     * 曾用名
     */
    public String former_name;

    /**
     * 登记机关
     */
    public String registration_authority;
    /**
     * 法人代表
     */
    public String legalperson;

    /**
     * 经营范围
     */
    public String scope;
    /**
     * 企业公司类型
     */
    public String company_type;
    /**
     * 成立日期
     */
    public String create_date;
    /**
     * 营业期限
     */
    public String time_limit;
    /**
     * 经营模式
     */
    public String mode_operation;
    /**
     * 注册资金
     */
    public String regist_price;
    /**
     * 实缴资金
     */
    public String real_price;
    /**
     * 核准日期
     */
    public String h_date;
    /**
     * 员工人数
     */
    public String staff_size;
    /**
     * 所属行业
     */
    public String subordinate_industry;
    /**
     * 所在区域
     */
    public String each_district;
}
