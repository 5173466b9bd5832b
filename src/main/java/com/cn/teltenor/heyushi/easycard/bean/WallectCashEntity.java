/*
 * Flat record of a bank card's logo, name, type, number and id.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class WallectCashEntity {

    public String backLogoUrl;
    public String backName;
    public String backType;
    public String backNumber;
    public String id;

}
