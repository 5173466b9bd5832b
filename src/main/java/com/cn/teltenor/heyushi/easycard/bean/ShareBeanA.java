/*
 * Share payload keyed by a text service id, with type, title and image.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class ShareBeanA {

    public String service_id;
    public String shareType;
    public String shareTitle;
    public String image;
}
