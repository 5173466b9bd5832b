/*
 * Plain holder for one product: product and spec ids and names, price, seller name and location.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

/**
 * 商品
 */
public class Products {
    public String product_id;
    public String   product_image;
    public String product_name;
    public String spec_id;
    public String spec_name;
    /**
     * The price is kept as text, so it must be parsed before any arithmetic.
     */
    public String  product_price;
    public String server_name;
    public String area;
    public String city;
}
