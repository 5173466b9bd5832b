/*
 * Keeps one process-wide list of string-keyed maps in a static field.
 */
package com.cn.teltenor.heyushi.easycard.serivce;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Data {
    public static List<Map<String,Object>> data = new ArrayList<Map<String,Object>>();
}
