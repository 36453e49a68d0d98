/*
 * Dispatches the fragment's messages by their what code on the looper of the thread that
 * constructs it. It reads and writes the fragment's views and fields directly, so those must be
 * set before any message arrives. Unknown codes are ignored.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;

/**
 * Messages of UpsZhuanFragment: 3000/3001 ask for the home data; 201/301 are its answer or
 * failure; 0 starts the points count once laid out.
 */
class ResponseHandler extends Handler {
    final UpsZhuanFragment fragment;

    ResponseHandler(UpsZhuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            fragment.updateLocHeight(fragment.pointsView);
            fragment.updateLocHeight(fragment.todayEarnView);
            fragment.updateLocHeight(fragment.totalPointsView);
            fragment.scrollView.sendScroll(1, 0);
            break;
        case 201:
        case 301:
            // Success and failure both end the refresh and restore the image first, so a failed
            // request does not leave the progress bar running.
            fragment.pullScrollView.onRefreshComplete();
            fragment.imageView.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
            if (msg.what == 301) {
                // For 301 the message object is the toast text; String.valueOf shows a null object
                // as "null" instead of throwing.
                Toast.makeText(fragment.activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
            }
            try {
                fragment.handleResponse(String.valueOf(msg.obj));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        case 3000:
        case 3001:
            fragment.requestData();
            break;
        default:
            break;
        }
    }
}
