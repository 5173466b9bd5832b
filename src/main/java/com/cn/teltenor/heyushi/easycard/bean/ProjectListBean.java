/*
 * Holds one project entry with images, name and yy strings, and can be written with Java
 * serialization.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

/**
 * 服务商介绍的项目数据
 */
public class ProjectListBean implements Serializable{

    /**
     * name : 中铁
     * YY : 表示成功的案例
     */
    public String images;

    public String name;


    public String yy;

}
