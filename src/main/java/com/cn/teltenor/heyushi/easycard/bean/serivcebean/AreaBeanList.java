package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.util.List;

public class AreaBeanList {

    /**
     * code : 1
     * msg : success
     * data : [{"id":"string","name":"string","child":[{"id":"string","name":"string","child":[{"id":"string","name":"string"}]}]}]
     */

    public int code;
    public String msg;
    /**
     * Three nested levels, province to City to County; only County has no child list.
     */
    public List<province> data;


    /**
     * These classes are static, so each can be created without an AreaBeanList instance.
     */
    public static class province {
        /**
         * id : string
         * name : string
         * child : [{"id":"string","name":"string","child":[{"id":"string","name":"string"}]}]
         */

        public String id;
        public String name;
        public List<City> child;


    }

    public static class City {
        /**
         * id : string
         * name : string
         * child : [{"id":"string","name":"string"}]
         */

        public String id;
        public String name;
        public List<County> child;


    }

    public static class County {
        /**
         * id : string
         * name : string
         */

        public String id;
        public String name;
    }
}
