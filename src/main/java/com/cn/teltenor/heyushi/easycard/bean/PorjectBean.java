/*
 * Reply wrapper holding a numeric code, a message and the ListData entries; data stays null when
 * nothing fills it.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.util.List;

/**
 * ?s=ServerProject.getAttachment 的回复
 */
public class PorjectBean {
    private int code;
    private String msg;
    private List<ListData> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListData> getData() {
        return data;
    }
}
