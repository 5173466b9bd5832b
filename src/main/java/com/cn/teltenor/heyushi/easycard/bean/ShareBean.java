package com.cn.teltenor.heyushi.easycard.bean;

/**
 * Every field starts null; only type is marked optional.
 */
public class ShareBean {
    public String url;//链接
    public String logo;//图片
    public String name;//标题
    public String title;//简介
    public String type;//可选
}
