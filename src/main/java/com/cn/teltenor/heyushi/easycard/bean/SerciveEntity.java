/*
 * Flat service card record; isShow and isSelect start false and are its only non-text fields.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class SerciveEntity {

    public String companyTitle;
    public String company;
    public String companylogo;
    public String price;
    public String content;
    public String address;
    public String product_id;
    public boolean isShow;
    public boolean isSelect = false;
}
