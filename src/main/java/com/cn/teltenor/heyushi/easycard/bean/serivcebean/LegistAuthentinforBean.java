/*
 * Reply carrying a legal representative's name and identity number as text.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

public class LegistAuthentinforBean {

    public int code;
    public String msg;
    public Detail data;


    public class Detail {

        public String legal_name;
        public String legal_identity;
    }
}
