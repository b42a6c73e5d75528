package com.yf.module_basetool.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and text conversions with an explicit pattern.
 */
public class TimeUtil {

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Reads text written exactly in pattern, such as "20200101" for "yyyyMMdd"; null when the text
     * is no real date (20201301, 20200230).
     */
    public static Date string2Date(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
