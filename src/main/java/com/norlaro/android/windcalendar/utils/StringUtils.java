package com.norlaro.android.windcalendar.utils;

import java.util.regex.Pattern;

/**
 * Text helpers: empty checks, the html used in task descriptions, and phone numbers.
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** Wraps text in a font tag of the given colour, for Html.fromHtml. */
    public static String colorize(String text, String color) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    /** Escapes the html special characters, so Html.fromHtml shows text as it is. */
    public static String escapeHtml(String text) {
        return android.text.TextUtils.htmlEncode(text);
    }

    public static String wrapBold(String text) {
        return "<b>" + text + "</b>";
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
