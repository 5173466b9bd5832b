/*
 * Merchant detail reply: DetailBean holds profile text, a photo array, location, and three lists:
 * product categories, staff with an online marker, and aptitudes with name, number and images.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.util.List;

public class AgmentDataDetailBean {

    public int code;
    public String msg;
    public DetailBean data;


    public class DetailBean {

        public String logo;
        public String company_name;
        public String address;
        public String category_name;
        public String transactions;
        public String favorable;
        public String introduction;
        public String[] introduction_photos;
        public String token_one;
        public String collection_count;
        /**
         * isCollection is a boxed Boolean, so it is null until set, and unboxing it unchecked
         * throws NullPointerException.
         */
        public Boolean isCollection;
        public String province;
        public String city;
        public String area;
        public String type;
        public String caution_money;


        /**
         * Coordinates are text; map use needs parsing, and either one may be null.
         */
        public String lng;
        public String lat;
        public List<ProductCategory> product_category;
        public List<staffes> staffs;
        public List<aptitudes> aptitude;
    }

    public class ProductCategory {
        /**
         * id : string
         * name : string
         * image : string
         * merchant_id : string
         */

        public String id;
        public String name;
        public String image;
        public String merchant_id;
    }

    public class staffes {
        /**
         * nickname : string
         * avatar : string
         * phone : string
         * user_id : string
         */

        public String nickname;
        public String avatar;
        public String phone;
        public String user_id;
        /**
         * online is not in the sample above it and stays null when unset.
         */
        public String online;
    }

    public class aptitudes {
        /**
         * id : string
         * name : string
         * number : string
         * images : string
         */

        public String id;
        public String name;
        public String number;
        /**
         * images is a single string here, unlike introduction_photos, which is an array.
         */
        public String images;
    }
}
