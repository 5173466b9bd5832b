/*
 * Product list reply: each Product carries text fields, an image array, highest_price alongside
 * goods_price, and a spec list whose entries have their own price and selection flag.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceProductTypeBean implements Serializable {

    /**
     * code : 1
     * msg : success
     * data : [{"id":"2","goods_name":"string","have_spec":"1","status":"1","goods_category_name":"string","area":"string","province":"string","city":"string","volume":"string","goods_intro":"string","cover":"string","highest_price":"string","spec":[]}]
     */

    public int code;
    public String msg;
    /**
     * data is null until assigned, and the sample shows spec as an empty array, so a Product can
     * have no options.
     */
    public List<Product> data;

    public class Product implements Serializable{
        /**
         * id : 2
         * goods_name : string
         * have_spec : 1
         * status : 1
         * goods_category_name : string
         * area : string
         * province : string
         * city : string
         * volume : string
         * goods_intro : string
         * cover : string
         * highest_price : string
         * spec : []
         */

        public String id;
        public String goods_name;
        public String have_spec;
        public String status;
        public String goods_category_name;
        public String area;
        public String province;
        public String city;
        public String volume;
        /**
         * goods_price and goods_images are absent from the sample above; fields that are never
         * assigned stay null.
         */
        public String goods_price;
        public String goods_intro;
        public String cover;
        public String highest_price;
        public List<spec> spec;
        public String[] goods_images;
        /**
         * isCheck and spec.isSelect start false on each new instance and are independent flags.
         */
        public boolean isCheck = false;

    }

    public class spec implements Serializable{
        public String id;
        public String name;
        public String price;
        public boolean isSelect = false;
    }


}
