/*
 * Maps a user's publish list response: Data holds profile details, a count and a list of NeedList
 * rows.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.util.List;

public class PublsihList {

    public int code;
    public String msg;
    public Data data;

    public class Data {
        /**
         * 个人信息认证状态
         */
        public int personal_status;

        /**
         * 认证名称
         */
        public String name;
        /**
         * 头像
         */
        public String avatar;
        /**
         * count is a string, unlike the integer personal_status above.
         */
        public String count;
        public List<NeedList> list;
    }

    /**
     * NeedList is declared beside Data, not inside it; Data.list holds the rows.
     */
    public class NeedList {
        /**
         * id : 298
         * server_id : 1738
         * title : 这是想卖的的卖嘎达地点
         * views : 1102
         * sale_price : 55.00
         * user_id : 31
         * tindex : 1341
         * friend_time : 2019-07-17 15:05
         * area : 北京
         * city : 北京
         * province : 上海
         */

        public String id;
        public String server_id;
        public String title;
        public String views;
        public String sale_price;
        public String user_id;
        public String tindex;
        /**
         * friend_time stays preformatted text; nothing here parses it.
         */
        public String friend_time;
        public String nickname;
        public String avatar;
        public String area;
        public String city;
        public String province;

        public String is_hot;

        /**
         * p_sort is a string, so ordering by it compares text unless it is parsed first.
         */
        public String p_sort;

        public String server_name;

    }
}
