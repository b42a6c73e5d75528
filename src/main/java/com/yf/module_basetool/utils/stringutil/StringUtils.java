package com.yf.module_basetool.utils.stringutil;

/**
 * Null-safe text checks for form input and server values.
 */
public class StringUtils {

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static String nullStrToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * A server value ready for a text box: null and the literal "null" become "", anything else is
     * trimmed.
     */
    public static String getStringTx(String str) {
        if (str == null || "null".equalsIgnoreCase(str.trim())) {
            return "";
        }
        return str.trim();
    }

    /**
     * True when the name is made of Chinese characters only (the merchant short name rule).
     */
    public static boolean checkname(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5]+");
    }
}
