/*
 * Login reply with public fields: a numeric code, a message, and a User holding the user id and
 * token.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

/**
 * 登录的回复
 */
public class LoginUserBean {
    public int code;
    public String msg;
    public User data;

    public static class User {
        public String user_id; //用户id
        public String token; //token
    }
}
