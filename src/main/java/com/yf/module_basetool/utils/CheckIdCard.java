package com.yf.module_basetool.utils;

/**
 * Bank card number rule used while the user types a settlement card.
 */
public class CheckIdCard {

    /**
     * True for up to 19 digits whose last digit is the Luhn check digit of the others.
     */
    public static boolean isBankAccount(String account) {
        if (account == null || !account.matches("\\d{2,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = account.length() - 1; i >= 0; i--) {
            int digit = account.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
