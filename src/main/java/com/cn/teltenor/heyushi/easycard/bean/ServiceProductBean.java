package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The bean, its products and specs are all Serializable. Product is a non-static inner class, so
 * serializing one also writes the enclosing bean.
 */
public class ServiceProductBean implements Serializable {

    /**
     * code : 1
     * msg : success
     * data : [{"id":"string","server_name":"string","goods_name":"string","have_spec":"string","status":"string","goods_category_name":"string","goods_price":"string","area":"string","city":"string","views":"string","volume":"string","goods_intro":"string","goods_images":"string","spec":[{"id":"string","price":"string","name":"string"}]}]
     */

    public int code;
    public String msg;
    public List<Product> data;


    public class Product implements Serializable{

        /**
         * id : string
         * server_name : string
         * goods_name : string
         * have_spec : string
         * status : string
         * goods_category_name : string
         * goods_price : string
         * area : string
         * city : string
         * views : string
         * volume : string
         * goods_intro : string
         * goods_images : string
         * spec : [{"id":"string","price":"string","name":"string"}]
         */

        public String id;
        public String server_name;
        public String goods_name;
        public String have_spec;
        public String status;
        public String goods_category_name;
        public String goods_price;
        public String area;
        public String city;
        public String views;
        public String volume;
        public String goods_intro;
        /**
         * goods_images is one string here, matching the sample, unlike the array in
         * SerivceProductDetailBean.
         */
        public String goods_images;
        public List<spec> spec;
        /**
         * isCheck and isSelect are local flags that start false; they are not keys in the sample.
         */
        public boolean isCheck = false;
    }
    public class spec implements Serializable{
        /**
         * id : string
         * price : string
         * name : string
         */
        public String id;
        public String price;
        public String name;
        public boolean isSelect = false;

    }
}
