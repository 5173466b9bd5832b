/*
 * Employee list reply; user_id is an int, 0 when unset, while the other fields are text.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.util.List;

public class EmployeeListBean {

    public int code;
    public String msg;
    public List<Employee> data;


    public class Employee {

        public int user_id;
        public String avatar;
        public String phone;
        public String nickname;
    }
}
