package com.app.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the once-a-day prompts, kept as yyyy-MM-dd text.
 */
public class PromptUtil {

    public static final String PATTERN = "yyyy-MM-dd";

    public static String getCurrentDate() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * A text that is no such date gives null.
     */
    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Whether day falls on a calendar day before other; a missing day counts as before.
     */
    public static boolean isBeforeDay(Date day, Date other) {
        if (day == null) {
            return true;
        }
        Calendar dayCalendar = Calendar.getInstance();
        dayCalendar.setTime(day);
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTime(other);
        if (dayCalendar.get(Calendar.YEAR) != otherCalendar.get(Calendar.YEAR)) {
            return dayCalendar.get(Calendar.YEAR) < otherCalendar.get(Calendar.YEAR);
        }
        return dayCalendar.get(Calendar.DAY_OF_YEAR) < otherCalendar.get(Calendar.DAY_OF_YEAR);
    }
}
