/*
 * List reply with the same Data shape as the server type reply: id, name, three cover sizes, and
 * checked, which starts false.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.util.List;

public class Service_NameListBean {

    public int code;
    public String msg;
    public List<Data> data;


    public class Data {

        public String id;
        public String server_name;
        public String server_cover_normal;
        public String server_cover_medium;
        public String server_cover_small;
        public boolean checked;
    }
}
