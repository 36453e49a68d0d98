/*
 * A Volley GET string request that attaches a fixed apikey header every time it is sent. Volley
 * calls getHeaders when it builds the connection, and each call builds a fresh one-entry map.
 */
package com.norlaro.android.windcalendar.utils.net;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ApiKeyStringRequest extends StringRequest {

    final ApiRequests owner;

    public ApiKeyStringRequest(ApiRequests owner, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The response body reaches the listener as a string, and its errors go to the error
        // listener.
        super(Request.Method.GET, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map getHeaders() {
        return buildApiKeyHeaders();
    }

    public HashMap<String, String> buildApiKeyHeaders() {
        HashMap<String, String> headers = new HashMap();
        headers.put("apikey", "YOUR_API_KEY");
        return headers;
    }

}
