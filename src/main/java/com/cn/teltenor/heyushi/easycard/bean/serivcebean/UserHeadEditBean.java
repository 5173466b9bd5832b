/*
 * Response carrying one avatar string inside a nested data object.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

public class UserHeadEditBean {
    public int code;
    public String msg;
    public userhead data;

    public class userhead{
        public String avatar;//头像
    }

}
