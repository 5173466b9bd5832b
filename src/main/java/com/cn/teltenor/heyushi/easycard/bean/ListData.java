/*
 * One attachment entry with name, add_time, introduction and photo, all strings; with getters
 * only, values come from whatever fills the fields.
 */
package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 项目附件/资质条目（PorjectBean.data 的元素）
 */
public class ListData {
    private String name;
    private String add_time;
    private String introduction;
    private String photo;

    public String getName() {
        return name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPhoto() {
        return photo;
    }
}
