/*
 * Holds one shared static list of string-keyed maps, created empty at class load.
 */
package com.cn.teltenor.heyushi.easycard.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Data {
    /**
     * The field is not final, so the list reference can be replaced as well as its contents
     * changed.
     */
    public static List<Map<String,Object>> data = new ArrayList<Map<String, Object>>();
}
