/*
 * Turns a Volley failure into a Handler message with what 301 and a readable text from
 * ErrorMessages as obj. The caller then handles errors on the handler's thread, alongside the 201
 * success messages.
 */
package com.norlaro.android.windcalendar.utils.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorListener implements Response.ErrorListener {


    final ApiRequests owner;

    private Context context;
    private Handler handler;

    public ErrorListener(ApiRequests owner, Context context, Handler handler) {
        this.owner = owner;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Message message = new Message();
        message.what = 301;
        message.obj = error.toString();
        message.obj = ErrorMessages.getErrorMessage(error, context);

        // The message is processed on the handler's own looper thread, not Volley's.
        handler.sendMessage(message);
    }
}
