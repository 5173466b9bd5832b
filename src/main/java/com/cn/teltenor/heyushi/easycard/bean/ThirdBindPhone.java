/*
 * Phone binding reply whose Data returns a user id and token as text.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

public class ThirdBindPhone {

    public int code;
    public String msg;
    public Data data;

    public class Data implements Serializable{

        public String user_id;
        public String token;
    }
}
