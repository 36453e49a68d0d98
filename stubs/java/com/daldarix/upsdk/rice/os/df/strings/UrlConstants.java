// Stand-in for the offer-wall client's routes. The host is a placeholder: requests reach the
// backend stand-in through HostRewriter (system property "windcalendar.backend").
package com.daldarix.upsdk.rice.os.df.strings;

public class UrlConstants {
    private static final String BASE = "http://ow.offerwall.example/ow";

    public static String appId() {
        return "windcalendar";
    }

    public static String offerListUrl() {
        return BASE + "/list";
    }

    public static String detailBaseUrl() {
        return BASE + "/detail";
    }

    public static String limitUrl() {
        return BASE + "/limit";
    }

    public static String reportUrl() {
        return BASE + "/report";
    }

    public static String shareAdUrl() {
        return BASE + "/share";
    }
}
