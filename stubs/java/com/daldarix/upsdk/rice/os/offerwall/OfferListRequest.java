// Stand-in for the offer-wall client's offer list request: fetches one page from the offer server.
package com.daldarix.upsdk.rice.os.offerwall;

import android.content.Context;
import android.net.Uri;

import com.daldarix.upsdk.rice.libs.common.net.HttpRequester;
import com.daldarix.upsdk.rice.libs.util.http.params.RequestParams;
import com.daldarix.upsdk.rice.os.df.strings.UrlConstants;

class OfferListRequest {
    private final Context context;
    private final int pageIndex, pageSize, slotId, adType, orientation, bit;

    OfferListRequest(Context context, int pageIndex, int pageSize, int slotId, int adType, int orientation, int bit) {
        this.context = context;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.slotId = slotId;
        this.adType = adType;
        this.orientation = orientation;
        this.bit = bit;
    }

    /** The response body. */
    String build() throws NetworkException {
        String url = Uri.parse(UrlConstants.offerListUrl()).buildUpon()
                .appendQueryParameter("app", UrlConstants.appId())
                .appendQueryParameter("page", String.valueOf(pageIndex))
                .appendQueryParameter("size", String.valueOf(pageSize))
                .appendQueryParameter("slot", String.valueOf(slotId))
                .appendQueryParameter("type", String.valueOf(adType))
                .appendQueryParameter("layout", String.valueOf(orientation))
                .appendQueryParameter("bit", String.valueOf(bit))
                .build().toString();
        String response = HttpRequester.request(context, url, new RequestParams());
        if (response == null) {
            throw new NetworkException(url);
        }
        return response;
    }
}
