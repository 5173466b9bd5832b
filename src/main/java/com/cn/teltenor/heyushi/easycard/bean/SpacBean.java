/*
 * Serializable pair of a spec id and the product id it belongs to.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

public class SpacBean implements Serializable {

    /**
     * spec_id : string
     * product_id : string
     */

    public String spec_id;
    public String product_id;
}
