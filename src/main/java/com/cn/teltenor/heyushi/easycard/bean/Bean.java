package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 判断返回结果的时候用
 */
public class Bean {

    /**
     * code : 100
     * data : [{"number":"1354"},{"number":"456"}]
     * msg : 获取成功
     */

    public int code;
    /**
     * Kept as a plain string; structured payloads need their own bean.
     */
    public String data;
    public String msg;
}
