/*
 * Response with the personal verification status plus the verified real name and ID card number.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

/**
 * 个人认证信息
 */
public class ProvinceAuthentinforBean {
    public int code;
    public String msg;
    public Detail data;
    public class Detail{
        public int personal_status;//状态 0审核中1认证成功2认证失败
        public String true_name;//真实姓名
        public String id_card;//身份证号码
    }
}
