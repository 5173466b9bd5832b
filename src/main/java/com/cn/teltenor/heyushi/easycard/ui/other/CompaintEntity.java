/*
 * Holds a single public order_id string and nothing else.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

public class CompaintEntity {

    public String order_id;


}
