/*
 * Reply wrapper holding a numeric code, a message and the ProductListData entries; data stays null
 * when nothing fills it.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.util.List;

/**
 * 我的收藏（需求）列表的回复
 */
public class ProductList {
    private int code;
    private String msg;
    private List<ProductListData> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ProductListData> getData() {
        return data;
    }
}
