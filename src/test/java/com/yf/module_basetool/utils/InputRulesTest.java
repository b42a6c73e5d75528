/*
 * Pins the validators that the forms call before a request, mostly as pass and fail cases that
 * differ in one respect: a length, a character class, a check character or a calendar date. An
 * impossible calendar date comes back from DataTool.dateFormat as an empty string and from
 * TimeUtil.string2Date as null, not as a rolled-over date. DataTool.getTimeDataValue formats 14-
 * and 8-digit server stamps and returns other text unchanged.
 */
package com.yf.module_basetool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yf.module_basetool.utils.stringutil.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

/**
 * The rules the forms check before a request: login password, mobile number, ID number, bank card,
 * merchant short name, and the ID validity dates of real-name authentication.
 */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    @Test
    public void passwordNeedsSixToSixteenLettersAndDigitsOfBothKinds() {
        assertTrue(CheckTool.isPassword("abc123"));
        // The 16-character case is the upper bound; the same string plus one letter fails below.
        assertTrue(CheckTool.isPassword("A1f7C8v4E5h8X5n1"));
        // Letters alone or digits alone fail even at six characters. "ab12" is too short, the
        // 17-character case is one over the limit, and a space is not allowed.
        assertFalse(CheckTool.isPassword("abcdef"));
        assertFalse(CheckTool.isPassword("123456"));
        assertFalse(CheckTool.isPassword("ab12"));
        assertFalse(CheckTool.isPassword("A1h9L7t3R9p5K3q5l"));
        assertFalse(CheckTool.isPassword("abc 123"));
        assertFalse(CheckTool.isPassword(null));
    }

    @Test
    public void mobileNumberIsElevenDigitsFrom13To19() {
        assertTrue(CheckTool.isMobilePhone("13800138000"));
        assertTrue(CheckTool.isMobilePhone("19912345678"));
        // The second digit must be 3 to 9, so a leading 12 fails. The 10-digit and 12-digit
        // numbers fail on length.
        assertFalse(CheckTool.isMobilePhone("12800138000"));
        assertFalse(CheckTool.isMobilePhone("1380013800"));
        assertFalse(CheckTool.isMobilePhone("138001380001"));
        // Masking keeps the first three and last four digits and replaces the four between them
        // with stars.
        assertEquals("138****8000", DataTool.hideMobilePhone4("13800138000"));
    }

    @Test
    public void idNumberNeedsRealBirthDateAndCheckCharacter() {
        assertTrue(CheckTool.isIDCard("11010519491231002X"));
        // A lower-case x is accepted as the check character.
        assertTrue(CheckTool.isIDCard("11010519491231002x"));
        assertTrue(CheckTool.isIDCard("440524188001010014"));
        // Uses the valid number's first seventeen characters with a different last character, so
        // only the check character is wrong. The next case puts month 13 into the birth date, and
        // the one after has 17 characters.
        assertFalse(CheckTool.isIDCard("110105194912310021"));
        assertFalse(CheckTool.isIDCard("110105194913310025"));
        assertFalse(CheckTool.isIDCard("11010519491231002"));
        assertFalse(CheckTool.isIDCard(""));
    }

    @Test
    public void bankCardNumberCarriesTheLuhnCheckDigit() {
        assertTrue(CheckIdCard.isBankAccount("6222021234567890128"));
        // This differs from the valid card only in its last digit, so the check digit alone
        // decides it. Twenty digits and a space are refused as well.
        assertFalse(CheckIdCard.isBankAccount("6222021234567890127"));
        assertFalse(CheckIdCard.isBankAccount("62220212345678901280"));
        assertFalse(CheckIdCard.isBankAccount("6222 0212"));
    }

    @Test
    public void merchantShortNameIsChineseOnly() {
        assertTrue(StringUtils.checkname("金辉小王"));
        // A Latin letter or a space anywhere in the name fails.
        assertFalse(StringUtils.checkname("金辉A"));
        assertFalse(StringUtils.checkname("金 辉"));
    }

    @Test
    public void validityDatesAreRealCalendarDays() {
        // 2020 is a leap year, so 29 February stands. 2019 has no such day and month 13 does not
        // exist, and both yield an empty string.
        assertEquals("20200229", DataTool.dateFormat("20200229", "yyyyMMdd"));
        assertEquals("", DataTool.dateFormat("20190229", "yyyyMMdd"));
        assertEquals("", DataTool.dateFormat("20201301", "yyyyMMdd"));
        // string2Date reports the same kind of impossible day as null.
        assertNull(TimeUtil.string2Date("20200230", "yyyyMMdd"));

        Date date = TimeUtil.string2Date("20200102", "yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        assertEquals(2020, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, calendar.get(Calendar.MONTH));
        assertEquals(2, calendar.get(Calendar.DAY_OF_MONTH));
        // A date-only pattern parses to local midnight, and formatting it back gives the same
        // eight digits.
        assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals("20200102", TimeUtil.date2String(date, "yyyyMMdd"));
    }

    @Test
    public void serverTimesShowAsDatesAsPreciseAsGiven() {
        // The output pattern may drop the seconds that the input carries.
        assertEquals("2021-03-04 05:06", DataTool.dateFormat("20210304050607", "yyyy-MM-dd HH:mm"));
        assertEquals("2021-03-04 05:06:07", DataTool.getTimeDataValue("20210304050607"));
        // The output form depends on the input: 14 digits give date and time, 8 digits give a
        // date, and text that is already formatted or is not a date comes back unchanged.
        assertEquals("2021-03-04", DataTool.getTimeDataValue("20210304"));
        assertEquals("2021-03-04 05:06:07", DataTool.getTimeDataValue("2021-03-04 05:06:07"));
        assertEquals("昨天", DataTool.getTimeDataValue("昨天"));
        // A null input gives an empty string rather than an exception.
        assertEquals("", DataTool.dateFormat(null, "yyyy-MM-dd"));
    }
}
