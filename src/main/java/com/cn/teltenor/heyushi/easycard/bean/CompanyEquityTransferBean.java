/*
 * Maps a single-record response for an equity transfer listing: a code, a message and one Data
 * object. Data holds the listing's own fields plus two nested objects, basic contact details and
 * registration details, and every level implements Serializable so the whole tree can be written
 * with Java serialization. Values, including counts and prices, are strings; isCollection is the
 * only boolean.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

public class CompanyEquityTransferBean implements Serializable {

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

    /**
     * Data is a non-static inner class, so Java serialization of a Data also writes the enclosing
     * bean it belongs to; the outer class being Serializable is what allows that.
     */
    public class Data implements Serializable {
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
         * A primitive boolean, so it reads false when never set.
         */
        public boolean isCollection;
        public String province;
        public String token_one;
        public String user_id;
        public String tindex;
        public String nickname;
        public String avatar;
        public String company_name;
        public String id;
        /**
         * Contact details that stay null until assigned, so check before reading phone or email.
         */
        public Basec_info basic_data;
        public GS_Info business_circles_information;
        public String industry_name;
        public String industry_small_name;
        /**
         * Separate from GS_Info.end_time; nothing links the two values.
         */
        public String end_time;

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
        /**
         * 股权转让比
         */
        public String share_transfer_ratio;
        /**
         * 对外投资
         */
        public String project_o;
        /**
         * 获得投资
         */
        public String project_t;
        /**
         * 天使轮融资2
         */
        public String project_h;
        /**
         * 法定融资
         */
        public String project_f;

        public String server_name;

        public class Basec_info implements Serializable {
            public String phone;
            public String email;
            public String site;
            public String address;
        }

        public class GS_Info implements Serializable {
            public String organization_code;

            public String english_name;
            public String company_address;
            public String former_name;
            public String registration_authority;
            public String legal_representative;
            public String business_scope;
            public String company_type;
            public String social_credit;
            public String taxpayer_id;
            public String management_forms;
            public String business_practice;
            public String found_date;
            public String workforce;
            public String registered_capital;
            public String contributed_capital;
            /**
             * Arrays here, unlike the string fields around them, so both null and empty arrays
             * need handling before indexing.
             */
            public String[] industry_involved;
            public String introduction;
            public String registration_number;

            public String approval_time;
            public String end_time;
            public String start_time;
            public String[] photo;

            public String address;

        }
    }
}
