/*
 * Flat pair of an id and a name, both text.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class ServiceTypeBean {

    /**
     * id : 1
     * name : 工商注册
     */

    public String id;
    public String name;
}
