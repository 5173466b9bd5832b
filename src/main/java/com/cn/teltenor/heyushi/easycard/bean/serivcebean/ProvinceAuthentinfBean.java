/*
 * Response carrying identity card details: the real name, the card number and three photo strings
 * for the front, back and hand-held shots.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

/**
 * 身份证
 */
public class ProvinceAuthentinfBean {
    public int code;
    public String msg;
    public Detail data;
    public class  Detail{
        public String true_name;//真实姓名
        public String id_card;//身份证号码
        public String  photo_just;//	身份证正面照
        public String photo_back;  //	身份证反面照
        public String photo_hand;//手持身份证照
    }
}
