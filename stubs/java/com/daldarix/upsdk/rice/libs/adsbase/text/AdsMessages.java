// Stand-in for the offer-wall client's messages.
package com.daldarix.upsdk.rice.libs.adsbase.text;

public class AdsMessages {
    public static String getLimitMessage() {
        return "今日任务已达上限，请明天再来";
    }
}
