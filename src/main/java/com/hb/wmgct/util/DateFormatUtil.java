/*
 * Turns byte counts, progress values, date strings and second counts into display text. Every date
 * method goes through match, which finds year, month and day at the start of the string with DATE,
 * and then pad gives the day and month two digits. A string with no such date comes back unchanged
 * (null becomes ""), except in getMonth, which returns "". Progress and durations are handed on to
 * NumberFormatUtil and TimeFormatter.
 */
package com.hb.wmgct.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期、时长、大小、进度的显示格式
 */
public class DateFormatUtil {

    /** year, month, day at the start of a date such as "2016-05-12 10:20:30" or "2016/5/12" */
    private static final Pattern DATE = Pattern.compile("^\\s*(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})");

    /**
     * 文件大小（字节）：1536 -> "1.50KB"，5242880 -> "5.00MB"
     */
    public static String formatDiskSize(long size) {
        // Below 1024 the raw count is shown with "B". Each larger unit divides by 1024 again and
        // keeps two decimals, e.g. 1536 / 1024 = 1.5 gives "1.50KB".
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format("%.2f", kb) + "KB";
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format("%.2f", mb) + "MB";
        }
        // Reached from 1024 MB upwards, e.g. 1073741824 gives mb = 1024 and so "1.00GB". There is
        // no larger unit, so bigger sizes show as thousands of GB.
        return String.format("%.2f", mb / 1024.0) + "GB";
    }

    /**
     * 进度（0~100）：35.5 -> "35.5%"
     */
    public static String getProgressText(float progress) {
        return NumberFormatUtil.doubleTrans(progress) + "%";
    }

    /**
     * 日："2016-05-12" -> "12"；不是日期时原样返回
     */
    public static String getDay(String date) {
        Matcher m = match(date);
        if (m == null) {
            return date == null ? "" : date;
        }
        // Group 3 is the day, so "2016-5-9" gives 9 and pad turns it into "09".
        return pad(Integer.parseInt(m.group(3)));
    }

    /**
     * 月："2016-05-12" -> "5月"；不是日期时返回""
     */
    public static String getMonth(String date) {
        Matcher m = match(date);
        if (m == null) {
            return "";
        }
        // The month is not padded: "05" parses to 5 and gives "5月".
        return Integer.parseInt(m.group(2)) + "月";
    }

    /**
     * "2016-05-12 10:20:30" -> "2016年05月12日"；不是日期时原样返回
     */
    public static String formatToYear(String date) {
        Matcher m = match(date);
        if (m == null) {
            return date == null ? "" : date;
        }
        return m.group(1) + "年" + pad(Integer.parseInt(m.group(2))) + "月"
                + pad(Integer.parseInt(m.group(3))) + "日";
    }

    /**
     * "2016/5/12 10:20:30" -> "2016-05-12"；不是日期时原样返回
     */
    public static String formatToLineYear(String date) {
        Matcher m = match(date);
        if (m == null) {
            return date == null ? "" : date;
        }
        return m.group(1) + "-" + pad(Integer.parseInt(m.group(2))) + "-"
                + pad(Integer.parseInt(m.group(3)));
    }

    /**
     * 秒数转时间：125 -> "02:05"，3725 -> "01:02:05"
     */
    public static String numberToTimeString(int seconds) {
        return TimeFormatter.getInstance().standardTime(seconds);
    }

    /**
     * 课件时长（秒）：125 -> "02:05"，3725 -> "01:02:05"
     */
    public static String formatSecode(int seconds) {
        return TimeFormatter.getInstance().standardTime(seconds);
    }

    private static Matcher match(String date) {
        if (date == null) {
            return null;
        }
        Matcher m = DATE.matcher(date);
        // find is used, with ^ in the pattern, so the date must open the string but any time after
        // it is ignored. The \D between the parts accepts '-', '/' or any other non-digit.
        return m.find() ? m : null;
    }

    /**
     * The argument is always a parse of one or two digits, so it is never negative. 9 gives "09"
     * and 12 stays "12".
     */
    private static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
