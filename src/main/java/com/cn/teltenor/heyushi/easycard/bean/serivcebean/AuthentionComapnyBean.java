/*
 * Company authentication reply: Author groups three parts, namely bank account details, legal
 * representative identity with an expiry and two photo paths, and basic_info with registration
 * data, region ids and names, and business scope.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.io.Serializable;

public class AuthentionComapnyBean implements Serializable {

    public int code;
    public String msg;
    public Author data;

    public class Author {
        public bank bank;
        public legal legal;
        public basic_info basic_info;
    }

    public class bank {
        public String bank_name;
        public String bank_address;
        public String branch;
        public String bank_account;
        public String username;
    }

    public class legal {
        public String legal_name;
        public String legal_identity;
        public String legal_address;
        public String legal_identity_end_time;
        public String legal_identity_photo_just;
        public String legal_identity_photo_back;
    }


    public class basic_info {
        /**
         * Region comes both as ids (provid, cityid, areaid) and as names (province, city, area);
         * nothing here keeps the two in step.
         */
        public String areaid;
        public String merchant_name;
        public String province;
        public String category_id;
        public String city;
        public String business_license;
        public String registration_number;
        public String cityid;
        public String business_time;
        public String provid;
        public String area;
        public String address;
        public String scope;
    }


}
