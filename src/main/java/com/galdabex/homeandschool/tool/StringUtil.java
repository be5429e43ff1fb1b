/*
 * Validates a phone number: only strings of exactly eleven digits that begin with 1 pass. A null
 * argument makes matcher throw.
 */
package com.galdabex.homeandschool.tool;

import java.util.regex.Pattern;

public class StringUtil {
    // 手机号：1开头的11位数字
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");

    public static boolean isPhoneValid(String phone) {
        return PHONE_PATTERN.matcher(phone).matches();
    }
}
