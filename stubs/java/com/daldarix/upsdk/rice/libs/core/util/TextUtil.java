// Stand-in for the offer-wall client's text helper.
package com.daldarix.upsdk.rice.libs.core.util;

public class TextUtil {
    /** Trimmed text, or null when it is null or blank. */
    public static String normalize(String s) {
        if (s == null) {
            return null;
        }
        s = s.trim();
        return s.length() == 0 ? null : s;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
