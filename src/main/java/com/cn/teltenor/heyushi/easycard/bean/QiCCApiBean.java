/*
 * Payment reply: status code, message, and Data with order_sn, a pay value held as plain text, and
 * pay_type.
 */
package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 启程apibean
 */

public class QiCCApiBean {

    public String code;
    public String msg;
    public Data data;


    public class Data {

        public String order_sn;
        public String pay;
        public String pay_type;
    }
}
