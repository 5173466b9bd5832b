/*
 * Company search reply: code, message and a list of Data entries, each a company with region,
 * coordinates, deposit and sales figures as text, plus an ArrayList of Staff who carry their own
 * coordinates.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchCompanyListBean {

   public int code;
   public String msg;
   public List<Data> data;


    public class Data implements Serializable {
        public String id;
        public String type;
        public String company_name;
        public String logo;
        public String caution_money;
        public String have_caution;
        public String c_sort;
        public String product_amount;
        public String transactions;
        public String favorable;
        public String province;
        public String city;
        public String area;
        public String lat;
        public String lng;
        /**
         * distance is text like every other figure here, so sorting or comparing by it needs
         * parsing first.
         */
        public String distance;
        public ArrayList<Staff> staffs;

    }

    public class Staff implements Serializable{
        public String user_id;
        public String nickname;
        public String phone;
        public String avatar;
        public String lat;
        public String lng;
    }



}
