/*
 * Qualification list reply; each Qualif has certificate text, an image array and a list of level
 * options.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.io.Serializable;
import java.util.List;

public class EnterpriseQualificationsBean implements Serializable{

    public int code;
    public String msg;
    public List<Qualif> data;


    public class Qualif implements Serializable {

        public String id;
        public String name;
        public String number;
        /**
         * category is plain text here, and no field refers to the inner category class.
         */
        public String category;
        public String level_id;
        public String level_name;
        public String issuing_department;
        public String issue_date;
        public String effective_date;
        public String remarks;
        public String status;
        public String[] images;
        /**
         * level_id and level_name name one level while level lists several; nothing here checks
         * that the id appears in the list.
         */
        public List<level> level;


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
