package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.io.Serializable;

public class BindAccountBean {

    /**
     * code : 1
     * msg : success
     * data : {"weixin":"string","qq":"string","sina":"string"}
     */

    public int code;
    public String msg;
    public BindAccount data;

    /**
     * Each platform binding is one text field; only this inner class is Serializable.
     */
    public class BindAccount implements Serializable{
        /**
         * weixin : string
         * qq : string
         * sina : string
         */

        public String weixin;
        public String qq;
        public String sina;
    }
}
