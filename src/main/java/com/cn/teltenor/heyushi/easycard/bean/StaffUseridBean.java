package com.cn.teltenor.heyushi.easycard.bean;

public class StaffUseridBean {

    /**
     * user_id : string
     * online : integer
     */

    public String user_id;
    /**
     * The sample lists online as an integer, but it is stored as text.
     */
    public String online;
}
