/*
 * Bank card lookup reply; data gives a name, card number and type as text.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

public class BackTypeBase {

    public int code;
    public String msg;
    public Province data;

    public class Province {

        public String name;
        public String cardNo;
        public String type;
    }
}
