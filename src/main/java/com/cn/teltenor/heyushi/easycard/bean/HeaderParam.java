/*
 * Pairs a request header name with its value; both are fixed at construction and only read
 * afterwards.
 */
package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 请求头：名与值
 */
public class HeaderParam {
    private String key;
    private String value;

    public HeaderParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
