/*
 * Same qualification list as the other qualification bean, except that category is a nested object
 * with id, name and pid.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.io.Serializable;
import java.util.List;

public class EnterpriseQualificationsBeanPer implements Serializable{

    public int code;
    public String msg;
    public List<Qualif> data;


    public class Qualif implements Serializable {

        public String id;
        public String name;
        public String number;
        public String level_id;
        public String level_name;
        public String issuing_department;
        public String issue_date;
        public String effective_date;
        public String remarks;
        public String status;
        /**
         * category is an object here, so reading its name needs a null check first, unlike the
         * text field in the other bean.
         */
        public category category;
        public List<level> level;
        /**
         * images is an array and stays null, not empty, when unset.
         */
        public String[] images;


    }

    public class level implements Serializable{

        public String id;
        public String name;
    }

    public class category implements Serializable{
        public String id;
        public String name;
        public String pid;
    }
}
