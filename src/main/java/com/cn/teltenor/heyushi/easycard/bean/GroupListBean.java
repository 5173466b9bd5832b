package com.cn.teltenor.heyushi.easycard.bean;

public class GroupListBean {

    /**
     * member_name : 昵称
     * chat_head : 头像
     * member_alias : 别名
     * join_time :
     */

    public String member_name;
    public String chat_head;
    public String member_alias;
    /**
     * May be empty, as in the sample.
     */
    public String join_time;
}
