package com.cn.teltenor.heyushi.easycard.bean;

public class Binding {

    /**
     * code : 100
     * data : [{"token":"<token>"}]
     * msg : 发送成功
     */

    public int code;
    /**
     * Plain string holder; read code first to judge the result.
     */
    public String data;
    public String msg;
}
