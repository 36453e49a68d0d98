// Stand-in for the offer-wall client's install report: sends the installed packages to the
// offer server and marks them sent.
package com.daldarix.upsdk.rice.libs.adsbase.offer.report;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.daldarix.upsdk.rice.libs.adsbase.offer.config.OfferConfigDao;
import com.daldarix.upsdk.rice.libs.common.net.HttpRequester;
import com.daldarix.upsdk.rice.libs.util.data.JsonUtils;
import com.daldarix.upsdk.rice.libs.util.http.params.RequestParams;
import com.daldarix.upsdk.rice.os.df.strings.UrlConstants;

import java.util.List;

public class InstallReporter {
    public static void report(Context context, List<String> packageNames) {
        String url = UrlConstants.reportUrl() + "?pn=" + Uri.encode(TextUtils.join(",", packageNames));
        String res = HttpRequester.request(context, url, new RequestParams());
        if (JsonUtils.getInt(JsonUtils.parse(res), "c", -1) == 0) {
            OfferConfigDao.getInstance(context).setSent(packageNames);
        }
    }
}
