/*
 * Maps the published-items response: data is one List object whose list field holds the Publish
 * rows.
 */
package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 我的页面发布数据的模型
 */
public class MyPublishBean {

    /**
     * code : 100
     * data : [{"list":[{"id":"100034","server_id":"1741","title":"程程","end_time":"长春程","sale_price":"5,178,989.00","update_date":"2018-08-11 14:31"}]}]
     * msg : 获取成功
     */

    public int code;
    public String msg;
    public List data;

    /**
     * This inner class is named List, which shadows java.util.List throughout the file, so the
     * generic list below must be fully qualified.
     */
    public class List {
        public  java.util.List<Publish> list;
    }

    public class Publish {
        /**
         * id : 100034
         * server_id : 1741
         * title : 程程
         * end_time : 长春程
         * sale_price : 5,178,989.00
         * update_date : 2018-08-11 14:31
         */

        public String id;
        public String server_id;
        public String title;
        public String end_time;
        /**
         * Price text keeps thousands separators, as in 5,178,989.00, so strip them before parsing.
         */
        public String sale_price;
        public String update_date;
        public String server_name;

        public String tindex;
    }

}
