package com.norlaro.android.windcalendar.utils.net;

import com.android.volley.toolbox.HurlStack;

/**
 * The one setting through which the app reaches its backends: when the system property
 * "windcalendar.backend" holds a base url (for instance http://127.0.0.1:8080), every request
 * keeps its path and query and goes to that base instead of its host. Unset, urls stay as they are.
 */
public class HostRewriter implements HurlStack.UrlRewriter {

    public static final String PROPERTY = "windcalendar.backend";

    @Override
    public String rewriteUrl(String originalUrl) {
        return rewrite(originalUrl);
    }

    public static String rewrite(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.length() == 0 || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int slash = url.indexOf('/', scheme + 3);
        return asciiOnly(base + (slash < 0 ? "/" : url.substring(slash)));
    }

    /** Percent-encodes non-ASCII characters (e.g. Chinese city names) as Android's HTTP stack does. */
    private static String asciiOnly(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            out.append(b < 0 ? String.format("%%%02X", b & 0xff) : String.valueOf((char) b));
        }
        return out.toString();
    }
}
