/*
 * One favourited item as the list shows it: avatar, nickname, update_date, title, sale_price,
 * city, area, views, server_name, server_id, tindex and project_id. Every field is a String,
 * including sale_price and views, so a caller that needs numbers must parse them. There are no
 * setters, so values come only from whatever fills the fields, and a key absent from the reply
 * leaves its field null.
 */
package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 收藏的需求条目（ProductList.data 的元素）
 */
public class ProductListData {
    private String avatar;
    private String nickname;
    private String update_date;
    private String title;
    private String sale_price;
    private String city;
    private String area;
    private String views;
    private String server_name;
    private String server_id;
    private String tindex;
    private String project_id;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public String getTitle() {
        return title;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getViews() {
        return views;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getTindex() {
        return tindex;
    }

    public String getProject_id() {
        return project_id;
    }
}
