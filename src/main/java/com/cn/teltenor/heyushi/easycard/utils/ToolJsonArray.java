/*
 * Serializes a list of strings or beans into JSON array text, and a map into JSON object text,
 * using json-lib's fromObject. Each method builds the JSON value and returns its toString. For
 * example, a list of the two paths "a" and "b" gives the compact text ["a","b"].
 */
package com.cn.teltenor.heyushi.easycard.utils;

import com.cn.teltenor.heyushi.easycard.bean.ManyPicEntity;
import com.cn.teltenor.heyushi.easycard.bean.SpacBean;

import java.util.ArrayList;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ToolJsonArray {
    /**
     *将数组转为json数组
     */
    public static String toJson(ArrayList<String> imagePaths) {
        JSONArray jsonObject = JSONArray.fromObject(imagePaths);
        return jsonObject.toString();
    }
    /**
     *将对象转为json数组
     */
    public static String ManyPictoJson(ArrayList<ManyPicEntity> imagePaths) {
        // Each bean in the list becomes one JSON object built from its readable bean properties.
        JSONArray jsonObject = JSONArray.fromObject(imagePaths);
        return jsonObject.toString();
    }

    /**
     *将对象转为json数组
     */
    public static String listtoJson(ArrayList<SpacBean> imagePaths) {
        JSONArray jsonObject = JSONArray.fromObject(imagePaths);
        return jsonObject.toString();
    }
    /**
     *将map转为json对象
     */
    public static String mapTooJson(Map<String,Object> map) {
        JSONObject jsonObject = JSONObject.fromObject(map);
        return jsonObject.toString();
    }

}
