/*
 * Response holding a status code, a message and the new order's numeric id.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

public class OrderNumberBean {
    public int code;
    public order_id data;
    public String msg;
    public class  order_id{
        public int order_id;
    }

}
