/*
 * Multi-image upload reply in which data.img_url is an array of image paths.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class UpLoadImageManyEntity {

    /**
     * code : 1
     * msg : success
     * data : {"img_url":["string"]}
     */
    public int code;
    public String msg;
    public User data;
    /**
     * content and mjson start empty on each new instance and, unlike the reply fields, are not
     * public.
     */
    private List<String> content = new ArrayList<>();
    JSONArray mjson = new JSONArray();

    public class User {
        /**
         * img_url : ["string"]
         */

        public String[] img_url;
    }

}
