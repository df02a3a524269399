package com.app.domain.zkt.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功能：时间格式化
 */
public class DateUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String formatDate(long millis) {
        return formatDate(millis, DEFAULT_PATTERN);
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getCurrentDate(String pattern) {
        return formatDate(System.currentTimeMillis(), pattern);
    }

    /**
     * The current time as "yyyyMMddHHmmss", usable in a file name.
     */
    public static String nowForFileName() {
        return formatDate(System.currentTimeMillis(), "yyyyMMddHHmmss");
    }
}
