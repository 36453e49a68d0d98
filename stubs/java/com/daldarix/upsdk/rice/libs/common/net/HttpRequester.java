// Stand-in for the offer-wall client's HTTP helper: a plain GET, sent through the app's backend
// setting (HostRewriter); null when the request fails.
package com.daldarix.upsdk.rice.libs.common.net;

import android.content.Context;

import com.daldarix.upsdk.rice.libs.common.log.Logger;
import com.daldarix.upsdk.rice.libs.util.http.params.RequestParams;
import com.norlaro.android.windcalendar.utils.net.HostRewriter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequester {
    public static String request(Context context, String url, RequestParams params) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(HostRewriter.rewrite(url)).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            if (c.getResponseCode() != 200) {
                return null;
            }
            InputStream in = c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            Logger.logError(e);
            return null;
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
