/*
 * SMS code reply that keeps code and msg as strings and has only getters.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

/**
 * 发送短信验证码的回复，code 以文字比较（"200" 为成功）
 */
public class VerificationCode {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
