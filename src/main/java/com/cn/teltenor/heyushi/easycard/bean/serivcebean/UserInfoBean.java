package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

public class UserInfoBean {
    public int code;
    public String msg;
    public User data;

    public class User{
        /**
         * type is an int, while most other status-like fields here are strings.
         */
        public int type;//类型 (1普通用户 2服务商用户)
        public String avatar;//头像
        public String phone;//手机
        public String nickname;//昵称
        public String true_name;//真实姓名
        public String id_card;//身份证号码
        public String city;//城市
        public String address;
        public String personal_audit_hints;//提示信息
        /**
         * Balance is a string; parse before any arithmetic.
         */
        public String balance;//余额
        /**
         * personal_status is a string here, while ProvinceAuthentinforBean uses an int.
         */
        public String personal_status;
        public String province;
        public String area;
        public String birthday;//出生年月
        public String em_contact;//紧急联系人
        public String em_phone;//紧急联系电话
        public String e_mail;//邮箱

    }
}
