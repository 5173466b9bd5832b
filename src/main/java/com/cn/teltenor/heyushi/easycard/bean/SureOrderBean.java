/*
 * Order confirmation reply; data.order_id is text even though the sample shows a number.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class SureOrderBean {

    /**
     * msg : success
     * code : 0
     * data : {"order_id":12}
     */

    public int code;
    public String msg;
    public Data data;

    public class Data {
        /**
         * order_id : 12
         */

        public String order_id;
    }
}
