package com.norlaro.android.windcalendar.utils.net;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ApiKeyStringRequest extends StringRequest {

    final ApiRequests owner;

    public ApiKeyStringRequest(ApiRequests pRef, String url, Response.Listener<String> rl, Response.ErrorListener el) {
        super(Request.Method.GET, url, rl, el);
        owner = pRef;
    }

    @Override
    public Map getHeaders() {
        return buildApiKeyHeaders();
    }

    public HashMap<String, String> buildApiKeyHeaders() {
        HashMap<String, String> headers = new HashMap();
        // getHeaders() builds a new map each call, so this header is always sent on these GET
        // requests.
        headers.put("apikey", "YOUR_API_KEY");
        return headers;
    }

}
