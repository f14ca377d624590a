/*
 * Checks input: isMobileNO returns false for null or any text that isn't the 11-digit pattern.
 * isPwd returns "" when the password passes, otherwise the message of the first failing rule,
 * checked in order: empty, then length, then characters.
 */
package com.hb.wmgct.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidationUtils {

    /** 11位手机号，1开头，第二位3~9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 可见的ASCII字符（字母、数字、符号），不含空格 */
    private static final Pattern PWD_CHARS = Pattern.compile("^[\\x21-\\x7E]+$");

    /**
     * 是否为手机号
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }

    /**
     * 密码校验：6~16位字母、数字或符号
     *
     * @return 合格时返回""，否则返回提示信息
     */
    public static String isPwd(String pwd) {
        if (pwd == null || pwd.length() == 0) {
            return "密码不能为空";
        }
        if (pwd.length() < 6 || pwd.length() > 16) {
            return "密码长度为6~16位";
        }
        // E.g. "abc 123" fails here, because a space (0x20) or any Chinese character lies outside
        // 0x21~0x7E.
        if (!PWD_CHARS.matcher(pwd).matches()) {
            return "密码只能由字母、数字或符号组成";
        }
        return "";
    }
}
