/*
 * Builds Volley requests whose outcomes are posted to a caller's Handler. ResponseListener sends
 * message 201 with the response text, and ErrorListener sends message 301 with a readable error
 * message. newStringRequest yields a keyed GET; newJsonRequest yields a form-encoded POST carrying
 * device and session fields plus any stored cookie. The requests are returned without being
 * queued, so the caller must add them to a queue such as VolleyManager's.
 */
package com.norlaro.android.windcalendar.utils.net;

import android.content.Context;
import android.os.Handler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.utils.common.DeviceInfo;
import com.norlaro.android.windcalendar.utils.common.InstallationId;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApiRequests {

    private static ApiRequests instance;

    private ApiRequests() {
    }

    public static ApiRequests getInstance() {
        if (instance == null) {
            instance = new ApiRequests();
        }
        return instance;
    }

    public StringRequest newStringRequest(Context context, String url, Handler handler) {
        Response.Listener<String> rl = new ResponseListener(this, handler);
        Response.ErrorListener el = new ErrorListener(this, context, handler);

        ApiKeyStringRequest request = new ApiKeyStringRequest(this, url, rl, el);
        // Sets a 10-second timeout, one retry and a backoff multiplier of 1. The retry's timeout
        // grows by 10000 × 1, to 20 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));

        return request;
    }

    public CookieJsonRequest newJsonRequest(Context context, String url, Handler handler, Map params) {
        Response.Listener<JSONObject> rl = new ResponseListener(this, handler);
        Response.ErrorListener el = new ErrorListener(this, context, handler);
        //params
        if (params == null || params.size() == 0) {
            // A fresh map replaces a null or empty one. A non-empty caller map is written into
            // directly, so the caller's own map gains these keys.
            params = new HashMap();
        }
        params.put("ssid", InstallationId.getInstallationId());
        // getDeviceId reads a static set up by DeviceInfo.getInstance, and getInstallationId needs
        // InstallationId.getInstance to have stored a context.
        params.put("imei", DeviceInfo.getDeviceId());
        params.put("upsvc", "5");
        params.put("upsvn", "V1.4");
        params.put("chl", CacheFacade.getString(context, "ups_channel", ""));
        params.put("uid", CacheFacade.getString(context, "ups_uid", ""));

        // The copy fixes the body's fields here, so later changes to params don't reach the
        // request.
        CookieJsonRequest request = new CookieJsonRequest(context, url, rl, el, new HashMap(params));
        String cookie = CacheFacade.getString(context, "cookie", "");
        // The cookie saved by an earlier CookieJsonRequest response goes back out as a Cookie
        // header.
        if (cookie != null && !"".equals(cookie)) {
            request.setCookie(cookie);
        }
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1));

        return request;
    }

}
