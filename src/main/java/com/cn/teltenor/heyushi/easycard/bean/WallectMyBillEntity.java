/*
 * Flat bill record with company, type, description, time, date, price, link, id and order number,
 * all text.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class WallectMyBillEntity {
    public String company;
    public String billType;
    public String introduction;
    public String billTime;
    public String billData;
    public String billPrice;
    public String billUrl;
    public String id;
    public String order_sn;
}
