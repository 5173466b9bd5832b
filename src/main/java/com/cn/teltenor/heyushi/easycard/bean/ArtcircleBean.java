package com.cn.teltenor.heyushi.easycard.bean;

/**
 *点击警示记录的文章模型
 */
public class ArtcircleBean {

    /**
     * code : 100
     * data : {"title":"警示记录的","content":""}
     * msg : 获取成功
     */

    public int code;
    /**
     * Null when the reply carries no data.
     */
    public Data data;
    public String msg;

    public class Data {
        /**
         * title : 警示记录的
         * content :
         */

        public String title;
        /**
         * The sample shows an empty content, so display code must handle "".
         */
        public String content;
    }
}
