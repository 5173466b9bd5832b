/*
 * Response listing bill entries with company name, introduction, logo, amount, serial number and
 * pay code.
 */
package com.cn.teltenor.heyushi.easycard.bean.wallet;

import java.util.List;

/**
 * 账单
 */
public class MyBillListBean {


    public int code;
    public String msg;
    public List<Data> data;
    /**
     * Unlike the detail bean, add_time here is an array of strings, not a single string.
     */
    public class Data{
        //账单id
        public String id;
        //标题
        public String  company_name;
        //简介
        public String introduction;
        //logo
        public String logo;
        //时间
        public String[] add_time;
        //账单金额
        public String money;
        //流水号
        public String order_sn;
        //流水号id
        public String pay_code;
    }
}
