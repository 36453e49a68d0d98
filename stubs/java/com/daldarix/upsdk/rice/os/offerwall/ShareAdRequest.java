// Stand-in for the offer-wall client's share ad request.
package com.daldarix.upsdk.rice.os.offerwall;

import android.content.Context;

import com.daldarix.upsdk.rice.libs.common.net.HttpRequester;
import com.daldarix.upsdk.rice.libs.util.data.JsonUtils;
import com.daldarix.upsdk.rice.libs.util.http.params.RequestParams;
import com.daldarix.upsdk.rice.os.df.strings.UrlConstants;

import org.json.JSONArray;
import org.json.JSONObject;

class ShareAdRequest {
    private final Context context;
    private final int page, type;

    ShareAdRequest(Context context, int page, int type) {
        this.context = context;
        this.page = page;
        this.type = type;
    }

    ShareAdObjectList load() throws ErrorCodeException, NetworkException {
        String url = UrlConstants.shareAdUrl() + "?page=" + page + "&type=" + type;
        JSONObject json = JsonUtils.parse(HttpRequester.request(context, url, new RequestParams()));
        if (json == null) {
            throw new NetworkException(url);
        }
        int c = JsonUtils.getInt(json, "c", -1);
        if (c != 0) {
            throw new ErrorCodeException(c, url);
        }
        ShareAdObjectList list = new ShareAdObjectList();
        JSONArray ads = JsonUtils.getJSONArray(JsonUtils.getJSONObject(json, "d", null), "ad", new JSONArray());
        for (int i = 0; i < ads.length(); i++) {
            if (ads.optJSONObject(i) != null) {
                list.add(ads.optJSONObject(i));
            }
        }
        return list;
    }
}
