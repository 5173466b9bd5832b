/*
 * Server type list reply; each Data has an id, a name, three cover sizes and a checked flag that
 * starts false.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.util.List;

public class ServerTypeBean {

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
