package com.cn.teltenor.heyushi.easycard.bean;

public class AdverteBean {

    /**
     * code : 100
     * data : {"link":"http://www.baidu.com","media_type":"image","title":"广告页面"}
     * msg : 获取成功
     */

    public int code;
    /**
     * May be null when a reply carries no data.
     */
    public Data data;
    public String msg;

    /**
     * Non-static inner class, so outside code can only create it through an AdverteBean instance
     * (outer.new Data()).
     */
    public class Data {
        /**
         * link : http://www.baidu.com
         * media_type : image
         * title : 广告页面
         */

        public String path;
        /**
         * path does not appear in the sample reply above, so it stays null when absent.
         */
        public String link;
        public String media_type;
        public String title;
    }
}
