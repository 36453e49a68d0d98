// Stand-in for the offer-wall client's limit request url.
package com.daldarix.upsdk.rice.libs.adsbase.offer.state;

import android.content.Context;
import android.net.Uri;

import com.daldarix.upsdk.rice.libs.adsbase.js.model.SlotConfig;
import com.daldarix.upsdk.rice.os.df.strings.UrlConstants;

public class LimitUrlBuilder {
    public static String build(Context context, SlotConfig slot) {
        return Uri.parse(UrlConstants.limitUrl()).buildUpon()
                .appendQueryParameter("app", slot.getAppId())
                .appendQueryParameter("slot", slot.getSlotId())
                .appendQueryParameter("sign", slot.getSign())
                .appendQueryParameter("level", String.valueOf(slot.getLevel()))
                .build().toString();
    }
}
