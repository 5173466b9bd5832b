/*
 * Product detail reply: one Product holding the offering service (merchant, company, logo, type),
 * an image array, staff with an online marker, and spec options that each carry their own price.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 产品信息
 */

public class SerivceProductDetailBean implements Serializable {
    public int code;
    public String msg;
    public Product data;
    public class Product implements Serializable{
        public service service;
        public String id;
        public String goods_name;
        public String have_spec;
        public String status;
        public String goods_category_name;
        public String goods_price;
        public String province;
        public String city;
        public String area;
        public String views;
        public String volume;
        /**
         * goods_images is an array here, while goods_price and each spec price stay text.
         */
        public String[] goods_images;
        public List<staffes> staffs;
        public List<spec> spec;
        public String goods_intro;
        public String cover;
        /**
         * isCollection starts false on each new instance and has no link to any other field.
         */
        public boolean isCollection = false;
    }
    public class spec implements Serializable{
        public String id;
        public String name;
        public String price;
        /**
         * isSelect starts false; nothing in this class keeps only one spec selected, so any
         * single-choice rule must be kept by the caller.
         */
        public boolean isSelect = false;
    }

    public class staffes implements Serializable{
        public String user_id;
        public String nickname;
        public String phone;
        public String avatar;
        public String online;
    }

    public class service implements Serializable{
        public String merchant_id;
        public String company_name;
        public String logo;
        public String type;
    }

}
