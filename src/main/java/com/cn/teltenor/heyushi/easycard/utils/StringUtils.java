/*
 * Null-safe string checks. isEmpty counts whitespace as content; isNumeric accepts digits with an
 * optional fraction and rejects ".5", "1." and "-1".
 */
package com.cn.teltenor.heyushi.easycard.utils;

public class StringUtils {

    // null 或 "" 为空
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    // 数字（可带小数），如金额 "100"、"0.5"
    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+(\\.\\d+)?");
    }
}
