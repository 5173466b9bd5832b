/*
 * Fullest order detail reply: the order header plus Custom content, a linked Project with pricing,
 * region ids and names, contacts, company registration data and status text, dated remarks, and an
 * Invoice object.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.util.List;

public class CompanyInformationBean_N {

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
        public String have_invoice;
        public Custom custom;
        /**
         * project and custom are separate objects; either stays null when absent, so check before
         * reading.
         */
        public Project project;
        public List<Remarks> remarks;
        public Invoice invoice;

    }

    public class Custom {

        public String title;
        public String introduction;
        public String[] contract;
        public String[] enclosure;
    }

    public class Project {

        public String id;
        public String title;
        /**
         * sale_price, registered_capital and rel_registered_capital are text, so any comparison or
         * sum needs parsing first.
         */
        public String sale_price;
        /**
         * tindex is text here, while the share payload stores it as an int.
         */
        public String tindex;
        public String state;
        public String user_id;
        public String token_one;
        public String pay_tax_type;
        public String server_id;
        public String server_name;
        public String province;
        public String area;
        public String city;
        /**
         * Region appears twice, as names (province, city, area) and as ids; nothing here keeps
         * them matching.
         */
        public String province_id;
        public String city_id;
        public String area_id;
        public String contacts;
        public String contacts_number;
        public String entrust_type;
        /**
         * create_date, update_date, company_start_at, company_end_at and company_create_at are
         * unparsed text.
         */
        public String create_date;
        public String update_date;
        /**
         * is_special, is_third_party, is_service_query and isdel are flags held as text.
         */
        public String is_special;
        public String is_third_party;
        public String legal_field_small_id;
        public String legal_field;
        public String registered_capital;
        public String company_start_at;
        public String company_end_at;
        public String company_create_at;
        public String registration_number;
        public String rel_registered_capital;
        public String is_service_query;
        public String views;
        public String isdel;
        public String introduction;
        public String server_type;
    }

    /**
     * Remarks and Invoice repeat the shapes in the plain order bean but are distinct inner types,
     * so instances cannot pass between the two classes.
     */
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
