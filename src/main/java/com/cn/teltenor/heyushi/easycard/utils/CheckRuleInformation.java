/*
 * Checks email format. Null is rejected, and the domain must end in a dot followed by at least two
 * letters, so a one-letter last part fails.
 */
package com.cn.teltenor.heyushi.easycard.utils;

public class CheckRuleInformation {

    // 电子邮箱格式
    public boolean isCheckEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    }
}
