package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

/**
 * 公司介绍 API 公司图片
 */
public class CompanyInfo {

    /**
     * code : 100
     * data : {"introduction":"<p>1234567<\/p>"}
     * msg : 公司信息
     */

    public int code;
    /**
     * Null when the reply carries no data.
     */
    public Info data;
    public String msg;

    public class Info implements Serializable {
        /**
         * introduction : <p>1234567</p>
         */

        public String introduction;
        /**
         * May be null when no photos are sent.
         */
        public String[] introduction_photos;
    }
}
