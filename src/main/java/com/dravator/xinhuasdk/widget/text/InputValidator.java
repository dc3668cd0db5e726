/*
 * Static regex checks for the account forms; both return false for null rather than throwing, and
 * matches() requires the whole text to fit the pattern.
 */
package com.dravator.xinhuasdk.widget.text;

import java.util.regex.Pattern;

/**
 * Checks for what the user types on the account screens.
 */
public final class InputValidator {
    /**
     * A mainland China mobile number: 11 digits starting with 1.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");
    /**
     * 6 to 20 letters or digits.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");

    /**
     * No instances; only the static checks are used.
     */
    private InputValidator() {
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE_NUMBER.matcher(text).matches();
    }

    public static boolean isPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }
}
