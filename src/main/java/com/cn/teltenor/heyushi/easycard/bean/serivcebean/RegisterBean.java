/*
 * Login and register response with status code, message and user data.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

/**
 * 登录，注册
 */
public class RegisterBean {
    public int code;
    public String msg;
    /**
     * Typed as LoginUserBean.User, so its fields come from that class.
     */
    public LoginUserBean.User data;
    public class  User{
        public String user_id; //用户id
        public String token; //token
    }
}
