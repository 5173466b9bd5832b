/*
 * Verification reply; Data gives type, is_new, user id and token, all as text.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

public class VerificatioWx {

    public int code;
    public String msg;
    public Data data;

    public class Data implements Serializable {

        public String type;
        public String is_new;
        public String user_id;
        public String token;
    }
}
