/*
 * Serializable response for second-level service categories, where each entry has cover images in
 * three sizes and a list of child categories. Both nested classes are non-static inner classes, so
 * serializing one also writes its enclosing SerivceTypeBean instance, which is why the outer class
 * must stay Serializable.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务二级分类
 */
public class SerivceTypeBean implements Serializable {
    public int code;
    public String msg;
    public List<data> data;

    public class data implements Serializable {
        public String id;//分类 ID
        public String server_pid;//上级分类 ID
        public String server_name;//分类名称
        public String server_desc;//分类简介
        public String server_cover_normal;//封面大图(height:230px;width:500px)
        public String  server_cover_medium;//封面中图(height:170px;width:170px)
        public String  server_cover_small;;//封面小图(height:110px;width:110px)
        /**
         * Selection flag that starts false unless the parsed data sets it.
         */
        public boolean isSelecteds=false;
        public List<child> child;
    }
    /**
     * Copies data's category fields without the flag or a nested list, so the tree ends at two
     * levels.
     */
    public class child implements Serializable {
        public String id;//分类 ID
        public String server_pid;//上级分类 ID
        public String  server_name;//分类名称
        public String  server_desc;//分类简介
        public String  server_cover_normal; //封面大图(height:230px;width:500px)
        public String server_cover_medium;  //封面中图(height:170px;width:170px)
        public String  server_cover_small;  //封面小图(height:110px;width:110px)
    }

}
