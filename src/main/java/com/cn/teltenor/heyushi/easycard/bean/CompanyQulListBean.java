/*
 * Describes one certificate entry with name, description, time and a single photo string, and can
 * be written with Java serialization.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

public class CompanyQulListBean implements Serializable{
    /**
     * 证书名字
     */
    public  String name;
    /**
     * 证书件描述
     */
    public  String introduction;
    /**
     * 证书时间
     */
    public String time;
    /**
     * 证书图片
     */
    public String photo;
}
