/*
 * Maps a product list response whose data is a list of Product rows, each with company, location,
 * price and view counts as strings.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;
import java.util.List;

public class ProductCompanyList implements Serializable {

    /**
     * code : 100
     * data : [{"id":"26","company_name":"水电费","area":"北京","city":"北京","goods_category_name":"法律服务","goods_price":"200","volume":"456","views":"465","product_id":"921","goods_name":"这是一个新的标题","is_hot":1,"province":"上海"}]
     * msg : 获取成功
     */

    public int code;
    public String msg;
    public List<Product> data;

    /**
     * Product is a non-static inner class, so Java serialization of one row also writes its
     * enclosing ProductCompanyList with the whole list.
     */
    public class Product implements Serializable {
        /**
         * id : 26
         * company_name : 水电费
         * area : 北京
         * city : 北京
         * goods_category_name : 法律服务
         * goods_price : 200
         * volume : 456
         * views : 465
         * product_id : 921
         * goods_name : 这是一个新的标题
         * is_hot : 1
         * province : 上海
         */

        public String id;
        public String company_name;
        public String area;
        public String city;
        public String goods_category_name;
        /**
         * Price, volume and views are text, such as 200, 456 and 465 in the sample.
         */
        public String goods_price;
        public String volume;
        public String views;
        public String product_id;
        public String goods_name;
        public String is_hot;
        public String province;
    }
}
