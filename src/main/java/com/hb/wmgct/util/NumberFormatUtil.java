/*
 * Formats numbers for display: doubles become text with at most two decimals, and integers 1..9999
 * become Chinese numerals.
 */
package com.hb.wmgct.util;

import java.text.DecimalFormat;

public class NumberFormatUtil {

    /**
     * 
     * 小数的处理<br>
     * 规则：<br>
     * 最多显示2位小数<br>
     * 
     * @param d
     * @return
     */
    public static String doubleTrans(double d) {
        // Whole values skip DecimalFormat: 3.0 gives "3".
        if (d % 1.0 == 0) {
            return String.valueOf((long) d);
        }
        // Rounds to at most two decimals and drops trailing zeros: 3.14159 gives "3.14" and 2.50
        // gives "2.5".
        DecimalFormat df = new DecimalFormat("##0.##"); // ##0.##中位数个数代表保留的小数点后的位数
        return df.format(d);
    }

    private static final String[] CHINESE_DIGITS = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
    private static final String[] CHINESE_UNITS = { "", "十", "百", "千" };

    /**
     * 整数转中文数字（用于大题序号，如 1 -> "一"，12 -> "十二"，105 -> "一百零五"）<br>
     * Numbers outside 1..9999 are returned as plain digits.
     *
     * @param number
     * @return
     */
    public static String formatInteger(int number) {
        if (number <= 0 || number > 9999) {
            return String.valueOf(number);
        }
        String digits = String.valueOf(number);
        StringBuilder builder = new StringBuilder();
        boolean pendingZero = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            // The unit is the digit's place counted from the right: for 105, '1' gets unit 2 (百)
            // and '5' gets unit 0.
            int unit = digits.length() - 1 - i;
            if (digit == 0) {
                // Zeros are deferred, so a run of them yields one 零 and only when a nonzero digit
                // follows: 1001 gives 一千零一 and 100 gives 一百.
                pendingZero = true;
                continue;
            }
            if (pendingZero) {
                builder.append(CHINESE_DIGITS[0]);
                pendingZero = false;
            }
            // 10..19 read as "十", "十一"... rather than "一十"
            if (!(digit == 1 && unit == 1 && builder.length() == 0)) {
                builder.append(CHINESE_DIGITS[digit]);
            }
            builder.append(CHINESE_UNITS[unit]);
        }
        return builder.toString();
    }
}
