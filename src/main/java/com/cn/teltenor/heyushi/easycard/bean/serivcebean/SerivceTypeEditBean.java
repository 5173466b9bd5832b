/*
 * Serializable response listing editable service categories, each with a name, three cover images
 * and a checked flag.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.io.Serializable;
import java.util.List;

public class SerivceTypeEditBean implements Serializable {
    public int code;
    public String msg;
    public List<child> data;

    public class child implements Serializable{
        public String id;
        public String server_name;
        public String server_cover_normal;
        public String server_cover_medium;
        public String server_cover_small;
        /**
         * A primitive boolean, so a new instance starts as false.
         */
        public boolean checked;
    }

}
