package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

public class CompanyHeadEditBean {

    /**
     * code : 1
     * msg : success
     * data : string
     */

    public int code;
    public String msg;
    /**
     * data is a bare string here, not a nested object.
     */
    public String data;
}
