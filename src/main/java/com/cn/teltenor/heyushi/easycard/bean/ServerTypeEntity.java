package com.cn.teltenor.heyushi.easycard.bean;

/**
 * Just the id and name of one server type, both held as text.
 */
public class ServerTypeEntity {

    /**
     * id : string
     * server_name : string
     */

    public String id;
    public String server_name;
}
