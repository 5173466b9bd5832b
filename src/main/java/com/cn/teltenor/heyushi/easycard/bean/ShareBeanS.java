/*
 * Share payload keyed by a numeric product_id, which is 0 when unset.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class ShareBeanS {

    public String shareType;

    public int product_id;

    public String shareTitle;

    public String image;
}
