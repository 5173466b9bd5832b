/*
 * Payment reply whose data.pay is a structured Pay object rather than text, with appid, noncestr,
 * prepayid, partnerid, sign and timestamp all held as strings.
 */
package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 启程支付参数bean
 */

public class QiCCWxBean {

    public String code;
    public String msg;
    public Data data;


    public class Data {

        public String order_sn;
        public Pay pay;
        public String pay_type;

    }

    /**
     * Pay is declared beside Data, not inside it, yet Data.pay refers to it.
     */
    public class Pay {

        public String appid;
        public String noncestr;
        public String prepayid;
        public String partnerid;
        public String sign;
        public String timestamp;
    }
}
