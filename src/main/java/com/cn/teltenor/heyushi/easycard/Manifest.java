/*
 * Holds custom permission names as string constants, so code can refer to them from one place
 * instead of repeating the literal strings.
 */
package com.cn.teltenor.heyushi.easycard;

/**
 * 统一定义用于权限保护
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cn.teltenor.heyushi.easycard.permission.JPUSH_MESSAGE";
        /**
         * 本应用自己的广播（AndroidManifest 里声明，signature 级）
         */
        public static final String OWN_BROADCAST = "com.cn.teltenor.heyushi.easycard.permission.OWN_BROADCAST";
    }
}
