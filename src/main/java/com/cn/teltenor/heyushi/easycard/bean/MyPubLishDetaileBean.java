package com.cn.teltenor.heyushi.easycard.bean;

public class MyPubLishDetaileBean {

    /**
     * code : 100
     * data : {"area":"北京","city":"北京","contacts":"水电费","create_date":"水电费","id":"298","isdel":"0","province":"上海","sale_price":"55.00","title":"这是想卖的的卖嘎达地点","update_date":"水电费","views":"324"}
     * msg : 获取成功
     */

    public int code;
    public String msg;
    /**
     * Null when the reply carries no data.
     */
    public Data data;

    /**
     * Non-static inner class; creating one needs an enclosing MyPubLishDetaileBean.
     */
    public class Data {
        /**
         * area : 北京
         * city : 北京
         * contacts : 水电费
         * create_date : 水电费
         * id : 298
         * isdel : 0
         * province : 上海
         * sale_price : 55.00
         * title : 这是想卖的的卖嘎达地点
         * update_date : 水电费
         * views : 324
         */

        public String area;
        public String city;
        public String contacts;
        public String contacts_number;
        /**
         * create_date and update_date are plain strings. The sample holds non-date text, so date
         * parsing can fail.
         */
        public String create_date;
        public String id;
        public String images;
        /**
         * Text flag, "0" in the sample; compare as a string.
         */
        public String isdel;
        public String province;
        /**
         * Text such as "55.00"; parse before doing any arithmetic.
         */
        public String sale_price;
        public String title;
        public String update_date;
        public String views;


        /**
         * 是否热卖
         */
        public String is_hot;

        /**
         * 用户ID
         */
        public String user_id;
        /**
         * token加密
         */
        public String token_one;
        /**
         * tindex加密标签信息
         */
        public String tindex;
        /**
         * 状态
         */
        public String state;

        /**
         * 简介
         */
        public String introduction;
    }
}
