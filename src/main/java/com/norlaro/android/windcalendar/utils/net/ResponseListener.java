/*
 * Posts every successful Volley response to a Handler as message 201, with the response's
 * toString() as obj, so JSON objects arrive as text.
 */
package com.norlaro.android.windcalendar.utils.net;

import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;

class ResponseListener implements Response.Listener {

    final ApiRequests owner;
    private Handler handler;

    public ResponseListener(ApiRequests owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onResponse(Object response) {
        Message msg = new Message();
        msg.what = 201;
        msg.obj = response.toString();
        handler.sendMessage(msg);
    }
}
