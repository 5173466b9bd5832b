package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

public class ServiceInforBean {
    public int code;
    public String msg;

    public SerivceInfor data;
    public class SerivceInfor {

        public String phone;//手机
        public String avatar; //头像
        public String true_name;//真实姓名
        public String id_card;//身份证号码
        public String city;//城市
        public String province;//省
        public String area;//区
        public String address;//详细地址
        public String birthday;//出生年月
        public String em_contact;// 紧急联系人
        public String em_phone;//紧急联系电话
        public String e_mail;//邮箱
        /**
         * Status is a string: "0" pending, "1" passed, "2" refused, "3" mailbox inactive.
         */
        public String personal_status; //个人状态0未审核1通过2拒绝 3邮箱未激活
        public String business_time;//营业时间
        public String registration_number;
        public String staff_count;//员工数量
        public  String  introduction;//商家介绍
        public String scope; //经营范围',

        public String category_id; //分类ID',
        public String service_category;//经营项目',
        /**
         * Start and end times are separate fields from the combined business_time.
         */
        public String business_start_time;//营业开始时间',
        public String business_end_time;//营业结束时间',
        public String company_logo;//公司logo',
        /**
         * A single string, unlike other image fields that arrive as arrays.
         */
        public String introduction_photos;//公司简介照片',
       /**
        * Balance is a string; parse before any arithmetic.
        */
       public String balance;
       public String merchant_name; //商家名称',
       public String aptitude_count; // 资质数量',
    }
}
