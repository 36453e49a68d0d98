// Stand-in for the offer-wall client's store of the slot id and sign of the last offer list.
package com.daldarix.upsdk.rice.libs.adsbase.offer.state.sign;

public class SignStore {
    private static String sign, slotId;

    public static String getSign() {
        return sign;
    }

    public static void setSign(String s) {
        sign = s;
    }

    public static String getSlotId() {
        return slotId;
    }

    public static void setSlotId(String s) {
        slotId = s;
    }
}
