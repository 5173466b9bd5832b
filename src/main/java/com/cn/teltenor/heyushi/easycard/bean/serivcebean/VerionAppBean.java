/*
 * Response carrying a version, a package address and a description, all as strings, so comparing
 * versions needs parsing.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

public class VerionAppBean {
    public int code;
    public String msg;
    public Verion data;
    public class Verion{
        public String version;//版本号
        public String url;//升级包地址
        public String describe;//升级描述
    }
}
