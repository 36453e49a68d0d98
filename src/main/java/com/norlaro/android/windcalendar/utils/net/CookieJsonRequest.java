/*
 * A Volley POST that sends its params as a url-encoded form body, parses the reply as a JSON
 * object, and carries a cookie across requests. On each response it pulls the first Set-Cookie
 * value out of the headers, adds it to the JSON under Cookie and stores it in CacheFacade.
 * ApiRequests reads that stored value and calls setCookie on the next request, so getHeaders
 * returns it. Parsing runs on Volley's worker thread, and deliverResponse hands the result to the
 * listener.
 */
package com.norlaro.android.windcalendar.utils.net;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CookieJsonRequest extends Request<JSONObject> {
    /**
     * Holds only what setCookie puts there, so without a cookie no extra headers are sent.
     */
    private Map<String, String> headers = new HashMap(1);
    private Response.Listener<JSONObject> listener;
    private HashMap<String, String> params;

    /**
     * Set during parsing to the extracted cookie value, and stays null when no Set-Cookie match is
     * found.
     */
    public String cookie;
    private String rawHeaders;

    private Context context;

    /**
     * Joins the entries as key=value pairs with &, passing only the values through Uri.encode, so
     * keys go in raw. Pair order follows the HashMap's iteration, not insertion order. For {a=1 2}
     * the body is a=1%202, and an empty map gives an empty array.
     */
    public static byte[] encodeParams(HashMap<String, String> params) throws UnsupportedEncodingException {
        if (params == null) {
            return null;
        } else {
            StringBuilder encodedParams = new StringBuilder();
            Iterator p = params.entrySet().iterator();

            while (p.hasNext()) {
                Map.Entry entry = (Map.Entry) p.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();

                if (encodedParams.length() > 0) {
                    encodedParams.append("&");
                }
                encodedParams.append(key).append("=").append(Uri.encode(value));
            }

            return encodedParams.toString().getBytes("utf-8");
        }
    }

    public CookieJsonRequest(Context context, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, HashMap params) {
        // The error listener goes to the base class; the success listener is kept here for
        // deliverResponse.
        super(Request.Method.POST, url, errorListener);
        this.context = context;
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return this.params;
    }

    /**
     * Encodes the params as the url-encoded post body,
     * falling back to Volley's own encoding on failure.
     *
     * @return return the post body's bytes
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] body;
        try {
            body = encodeParams(this.params);
        } catch (Throwable throwable) {
            // Volley's own encoding works from getParams, which returns this same map.
            body = super.getBody();
        }
        return body;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> parsed;
        try {
            // The charset comes from the Content-Type header, or Volley's default when that header
            // has none.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            rawHeaders = response.headers.toString();

            // Matches against the header map's toString(), non-greedy up to the first ';'. For
            // "{Set-Cookie=sid=ab; path=/}" it finds "Set-Cookie=sid=ab;", which is cut below to
            // "sid=ab".
            Pattern pattern = Pattern.compile("Set-Cookie.*?;");
            Matcher matcher = pattern.matcher(rawHeaders);
            // Only the first match is used; with no match, cookie keeps whatever it held before.
            if (matcher.find())
                cookie = matcher.group();
            // A body that isn't a JSON object throws JSONException, which is turned into a
            // ParseError below.
            JSONObject joObj = new JSONObject(jsonString);

            if (!TextUtils.isEmpty(cookie)) {
                // drop the "Set-Cookie=" prefix and the trailing ';'
                cookie = cookie.substring(11, cookie.length() - 1);
                joObj.put("Cookie", cookie);
                // Overwrites the stored cookie, so the next newJsonRequest sends this value.
                CacheFacade.saveString(context, "cookie", cookie, -1);
            }
            // parseCacheHeaders lets Volley cache the reply according to its HTTP cache headers.
            parsed = Response.success(joObj, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            parsed = Response.error(new ParseError(e));
        } catch (JSONException je) {
            parsed = Response.error(new ParseError(je));
        }
        return parsed;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        this.listener.onResponse(response);
    }

    /**
     * Replaces any earlier Cookie header; it only takes effect if called before Volley reads
     * getHeaders.
     */
    public void setCookie(final String c) {
        this.headers.put("Cookie", c);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

}
