/*
 * Result of a join call: an integer code and a reid string.
 */
package com.cn.teltenor.heyushi.easycard.bean;

/**
 * 入群接口的模型
 */
public class ChatUserInforConnectBean {
    public int code;
    public String reid;
}
