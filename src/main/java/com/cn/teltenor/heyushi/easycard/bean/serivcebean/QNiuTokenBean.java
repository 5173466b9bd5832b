/*
 * Response wrapping one token string inside a nested data object.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

public class QNiuTokenBean {
    public int code;
    public String msg;
    public Data data;
    public class Data{
        public String token;
    }
}
