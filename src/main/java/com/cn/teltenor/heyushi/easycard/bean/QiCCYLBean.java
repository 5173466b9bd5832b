/*
 * Payment reply whose data.pay is a Pay object of twelve text fields; unlike the other QiCC reply
 * beans, these field names start with capitals.
 */
package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 启程银联返回参数实体类
 */

public class QiCCYLBean {

    public String code;
    public String msg;
    public Data data;


    public class Data {

        public String order_sn;
        public String pay_type;
        public Pay pay;

    }

    public class Pay {

        /**
         * Amount, date and time are all kept as text, and nothing here converts or checks them.
         */
        public String OrderAmt;
        public String BusiType;
        public String MerBgUrl;
        public String MerOrderNo;
        public String Version;
        public String MerId;
        public String RiskData;
        public String Signature;
        public String RemoteAddr;
        public String TranDate;
        public String TranTime;
        public String CommodityMsg;

    }
}
