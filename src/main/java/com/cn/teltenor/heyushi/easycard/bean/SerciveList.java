package com.cn.teltenor.heyushi.easycard.bean;

import java.util.List;

public class SerciveList {

    /**
     * code : 1
     * msg : success
     * data : [{"product_id":"string","server_name":"string","company_name":"string","goods_category_name":"string","goods_images":"string","goods_name":"string","goods_price":"string","area":"string","province":"string","city":"string","views":"string","volume":"string"}]
     */

    public int code;
    public String msg;
    public List<Sercive> data;


    public class Sercive {

        /**
         * product_id : string
         * server_name : string
         * company_name : string
         * goods_category_name : string
         * goods_images : string
         * goods_name : string
         * goods_price : string
         * area : string
         * province : string
         * city : string
         * views : string
         * volume : string
         */

        public String product_id;
        public String server_name;
        public String company_name;
        public String goods_category_name;
        public String goods_images;
        public String goods_name;
        /**
         * Price, views and volume are all text; parse them before summing or sorting.
         */
        public String goods_price;
        public String area;
        public String province;
        public String city;
        public String views;
        public String volume;
        /**
         * id and is_hot are not in the sample above, so a response without them may leave both
         * null.
         */
        public String id;
        public String is_hot;
    }
}
