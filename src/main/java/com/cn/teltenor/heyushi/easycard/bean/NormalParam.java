/*
 * Pairs a form field name with its text value; both are fixed at construction and only read
 * afterwards.
 */
package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 表单参数：名与值
 */
public class NormalParam {
    private String key;
    private String value;

    public NormalParam(String key, String value) {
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
