package com.cn.teltenor.heyushi.easycard.bean;

public class UpLoadImageEntity {

    /**
     * code : 1
     * msg : success
     * data : {"img_url":"string"}
     */

    public int code;
    public String msg;
    public User data;

    /**
     * One upload yields a single img_url string, as in the sample.
     */
    public class User {
        /**
         * img_url : string
         */

        public String img_url;
    }
}
