/*
 * Treats a password as valid when it has six or more characters, so "abc123" passes and "abc12"
 * fails.
 */
package com.galdabex.homeandschool.tool;

public class StringUtils {

    // 密码至少6位
    public static boolean isPasswordValid(String password) {
        return password.length() >= 6;
    }
}
