/*
 * Maps a single-record response for a company sale listing: code, message and one Data object.
 * Unlike the equity transfer bean it does not implement Serializable, and Data carries
 * registration, tax, invoice and bank fields directly rather than in nested objects. Every value
 * is a String except the boolean isCollection.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class CompanySaleBean {

    /**
     * area : 北京
     * city : 北京
     * contacts : 123
     * title : 大家谈谈
     * update_date : 11111111-11-11 11:11
     * views : 258
     * sale_price : 3234
     * introduction : 12312423145626335875
     * isCollection : false
     * province : 上海
     */

    public int code;
    public String msg;
    public Data data;

    public class Data {
        public String area;
        public String city;
        public String contacts;
        public String contacts_number;
        public String title;
        public String update_date;
        public String views;
        public String sale_price;
        public String introduction;
        /**
         * Primitive boolean, so it defaults to false when not set.
         */
        public boolean isCollection;
        public String province;
        public String token_one;
        public String user_id;
        public String tindex;
        public String nickname;
        public String avatar;
        public String company_name;
        public String company_create_at;
        public String id;
        public String qualifications_name;
        public String qualifications_small_name;
        public String qualifications_level;
        public String management_scope;
        public String legal_personl;
        /**
         * Both capital amounts stay text, so comparisons or sums need parsing first.
         */
        public String registered_capital;
        public String registration_number;
        public String company_type_name;
        public String industry_name;
        public String industry_small_name;
        public String pay_tax_type;
        /**
         * Flags such as is_invoice and is_bank are strings, so compare them as text rather than as
         * booleans.
         */
        public String is_invoice;
        public String invoice_position;
        public String invoice_number;
        public String is_bank;
        public String business_license_token;
        public String rel_registered_capital;

        public String server_name;

        /**
         * 是否热卖
         */
        public String is_hot;

        /**
         * 是否靓号
         */
        public String is_special;
        /**
         * 是否他评
         */
        public String is_third_party;

        public String end_time;

        /**
         * 对外投资
         */
        public String project_o;

        /**
         * 获得投资
         */
        public String project_t;
        /**
         * 天使轮融资
         */
        public String project_h;

        /**
         * Another string flag; nothing here restricts its values.
         */
        public String is_service_query;

    }
}
