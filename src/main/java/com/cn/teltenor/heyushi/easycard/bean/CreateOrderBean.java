package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 创建订单后的回调
 */
public class CreateOrderBean {

    /**
     * code : 100
     * data : {"order_id":"19070510434180745"}
     * msg : 订单创建成功
     */

    public int code;
    public Data data;
    public String msg;

    public class Data {
        /**
         * A 17-digit id (sample 19070510434180745) exceeds int's 2147483647. Keep it as a String,
         * or use long.
         */
        public String order_id;
    }
}
