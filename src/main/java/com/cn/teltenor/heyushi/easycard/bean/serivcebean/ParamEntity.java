/*
 * Response whose data payload is a single string, alongside the status code and message.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

public class ParamEntity {
    public int code;
    public String msg;
    public String data;
}
