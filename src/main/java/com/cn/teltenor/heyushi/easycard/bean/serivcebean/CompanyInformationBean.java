/*
 * Order detail reply: Company holds the order header (parties, money split, status flags,
 * timestamps, contact), its product lines, dated remarks and an Invoice object.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.util.List;

public class CompanyInformationBean {

    public int code;
    public String msg;
    public Company data;

    public class Company {

        public String id;
        public String user_id;
        public String user_name;
        public String company_name;
        public String pay_name;
        /**
         * total_money, use_balance and pay_money are separate text amounts; nothing here checks
         * that balance plus payment equals the total.
         */
        public String total_money;
        public String use_balance;
        public String pay_money;
        public String transaction_id;
        public String pay_time;
        /**
         * is_del, is_refund, is_appeal, is_comment and have_invoice are flags kept as text, so
         * compare them as strings, not booleans.
         */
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
        public String have_invoice;
        public List<Prodoucts> products;
        public List<Remarks> remarks;
        /**
         * invoice is an object here, while the _H variant holds it as a string.
         */
        public Invoice invoice;
    }

    public class Prodoucts {

        public String spec_id;
        public String product_id;
        public String product_name;
        public String product_image;
        public String server_name;
        public String area;
        public String spec_name;
        public String city;
        /**
         * Each line carries its own price as text; the order amounts above are not derived from
         * these in this class.
         */
        public String product_price;
    }

    public class Remarks {

        public String add_time;
        public String content;
    }

    public class Invoice {

        public String id;
        public String order_id;
        public String head;
        public String type;
        public String number;
        public String name;
        public String phone;
        public String registration;
        public String registrationCall;
        public String bankNumber;
        public String bankAccount;
        public String address;
        public String content_type;
        public String location;
        public String e_mail;
        public String user_id;
    }
}
