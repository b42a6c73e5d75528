package com.yf.module_basetool.utils;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats server values for display: dates, amounts, masked phone, card, ID and name.
 * Server times are digit strings: yyyyMMdd, yyyyMMddHHmm or yyyyMMddHHmmss (separators allowed).
 */
public class DataTool {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, blank text and the literal "null".
     */
    public static boolean isNullString(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * Parses a server time strictly; null when it is no real date.
     */
    private static Date parseServerTime(String src) {
        if (src == null) {
            return null;
        }
        String digits = src.replaceAll("[^0-9]", "");
        String pattern;
        if (digits.length() == 8) {
            pattern = "yyyyMMdd";
        } else if (digits.length() == 12) {
            pattern = "yyyyMMddHHmm";
        } else if (digits.length() == 14) {
            pattern = "yyyyMMddHHmmss";
        } else {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(digits);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The server time src written with pattern; "" when src is no real date.
     */
    public static String dateFormat(String src, String pattern) {
        Date date = parseServerTime(src);
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The server time as "yyyy-MM-dd", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss", as precise as
     * the value; src itself when it is no date.
     */
    public static String getTimeDataValue(String src) {
        Date date = parseServerTime(src);
        if (date == null) {
            return src;
        }
        int digits = src.replaceAll("[^0-9]", "").length();
        String pattern = digits == 8 ? "yyyy-MM-dd" : digits == 12 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * An amount the server gives in fen (the beans hold whole numbers), shown in yuan with thousands
     * separators and two decimals: "123450" gives "1,234.50"; "0.00" when the value is no number.
     */
    public static String currencyFormat(String amount) {
        try {
            return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.CHINA)).format(new BigDecimal(amount.trim()).movePointLeft(2));
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * An amount in units of ten thousand with two decimals (12345 gives "1.23"); "0.00" when the
     * value is no number.
     */
    public static String myriadFormat(String amount) {
        try {
            return new BigDecimal(amount.trim()).divide(new BigDecimal(10000), 2, RoundingMode.DOWN).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * A mobile number with its middle four digits hidden, "138****5678"; other text unchanged.
     */
    public static String hideMobilePhone4(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * A card number showing only its first and last four digits, "6222 **** **** 1234"; shorter
     * text unchanged.
     */
    public static String formatCardUser(String cardNo) {
        if (cardNo == null || cardNo.length() < 8) {
            return cardNo;
        }
        return cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /**
     * An ID number showing only its first and last four characters; shorter text unchanged.
     */
    public static String formatIDCardNo(String idCard) {
        if (idCard == null || idCard.length() < 8) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /**
     * A real name showing only its last character, "**丰".
     */
    public static String formatName(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(name.charAt(name.length() - 1)).toString();
    }

    /**
     * The name of a payment type: 0 a card payment (a card transaction's txnType), and the QR
     * payment types as PaypalActivity sends them, 20 WeChat, 22 Alipay; null for other codes.
     */
    public static String getTransactionPayType(Integer payType) {
        if (payType == null) {
            return null;
        }
        switch (payType) {
            case 0:
                return "刷卡";
            case 20:
                return "微信支付";
            case 22:
                return "支付宝支付";
            default:
                return null;
        }
    }

    public static void showHtmlValue(String html, TextView textView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }
}
