/*
 * Profile reply; User mixes text fields with the ints personal_status, service_type and
 * collection_count, which default to 0, and have_company, which defaults to false.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

public class MyUserInfoBean {

    public int code;
    public String msg;
    public User data;

    public class User {

        public String true_name;
        public String audit_hints;
        public int personal_status;
        public boolean have_company;
        public String company_id;
        public String company_name;
        public String avatar;
        public String phone;
        public int service_type;
        /**
         * balance and caution_money are text amounts.
         */
        public String balance;
        public String service_status;
        public String caution_money;
        public int collection_count;
    }
}
