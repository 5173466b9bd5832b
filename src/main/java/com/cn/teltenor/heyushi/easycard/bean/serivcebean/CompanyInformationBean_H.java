/*
 * Order detail reply for custom work: the same order header as the other order beans, plus Custom
 * with a title, an introduction and arrays of contract and enclosure paths, and invoice as plain
 * text.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

/**
 * 独家编辑 bean
 */

public class CompanyInformationBean_H {

    public int code;
    public String msg;
    public Company data;


    public class Company {

        public String id;
        public String user_id;
        public String user_name;
        public String company_name;
        public String pay_name;
        public String total_money;
        public String use_balance;
        public String pay_money;
        public String transaction_id;
        public String pay_time;
        public String is_del;
        public String order_status;
        public String is_refund;
        public String is_appeal;
        public String is_comment;
        public String order_sn;
        public String add_time;
        public String order_type;
        public String merchant_id;
        public String contact_name;
        public String contact_phone;
        /**
         * have_invoice is text; check it before reading invoice.
         */
        public String have_invoice;
        public Custom custom;
        public String invoice;

    }

    public class Custom {

        public String title;
        public String introduction;
        /**
         * contract and enclosure are arrays and stay null, not empty, when unset.
         */
        public String[] contract;
        public String[] enclosure;
    }
}
