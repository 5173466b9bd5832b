/*
 * Verification reply whose data.need_psd is a real boolean, false if never set.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

public class VerificationSetPassword {

    /**
     * msg : success
     * code : 0
     * data : {"need_psd":true}
     */

    public int code;
    public String msg;
    public Data data;

    public class Data implements Serializable{
        /**
         * need_psd : true
         */

        public boolean need_psd;
    }
}
