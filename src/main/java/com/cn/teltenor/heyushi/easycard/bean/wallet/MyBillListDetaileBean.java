/*
 * Response with the full details of one bill: user and merchant ids, merchant name and logo,
 * amount, balance, direction, order and pay codes, status, fee, time and transaction number.
 */
package com.cn.teltenor.heyushi.easycard.bean.wallet;

/**
 * 账单详情
 */
public class MyBillListDetaileBean {

    public int code;
    public String msg;
    public Data data;
    /**
     * Every field is a String, so money, balance, fee and type must be parsed before numeric use.
     */
    public class Data{
        //id
        public String id;
        //用户ID
        public String user_id;
        //商户ID
        public String to_user_id;
        //商户名字
        public String  merchant_name;
        //商户logo
        public String  merchant_logo;
        public String introduction;
        //金额
        public String money;
        //余额
        public String balance;
        //1支出2收入
        public String type;
        //订单编号
        public String order_sn;
        //当前等级
        public String pay_code;
        //当前状态
        public String status;
        //扩展数据
        public String ext_data;
        //付款状态
        public String title;
        //手续费
        public String fee;
        //时间
        public String add_time;
        //流水号
        public String transaction_id;

    }
}
