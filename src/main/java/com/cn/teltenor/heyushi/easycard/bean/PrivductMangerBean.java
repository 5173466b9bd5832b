/*
 * Holds main_id, Children_id and select as strings.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class PrivductMangerBean {

    /**
     * main_id : 3
     * Children_id : 3
     * select : 2
     */

    public String main_id;
    public String Children_id;
    public String select;
}
