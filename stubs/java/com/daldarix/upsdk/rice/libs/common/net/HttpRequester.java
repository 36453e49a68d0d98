// Stand-in for the offer-wall client's HTTP helper: a plain GET, sent through the app's backend
// setting (NetUtils); null when the request fails.
package com.daldarix.upsdk.rice.libs.common.net;

import android.content.Context;

import com.daldarix.upsdk.net.http.NetUtils;
import com.daldarix.upsdk.rice.libs.common.log.Logger;
import com.daldarix.upsdk.rice.libs.util.http.params.RequestParams;

public class HttpRequester {
    public static String request(Context context, String url, RequestParams params) {
        try {
            return new String(NetUtils.get(url), "UTF-8");
        } catch (Exception e) {
            Logger.logError(e);
            return null;
        }
    }
}
