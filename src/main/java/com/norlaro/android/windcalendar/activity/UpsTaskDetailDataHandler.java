/*
 * Turns a task detail response message into screen state. For code 201 the body is parsed. On
 * success the title and url are stored on UpsTaskDetailActivity, and the banner image loads from
 * the icon address through the shared Volley image loader. Other message codes are ignored.
 */
package com.norlaro.android.windcalendar.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.norlaro.android.windcalendar.utils.net.VolleyManager;

import org.json.JSONException;
import org.json.JSONObject;

class UpsTaskDetailDataHandler extends Handler {
    final UpsTaskDetailActivity activity;

    UpsTaskDetailDataHandler(UpsTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 201:
                try {
                    parseResponse(msg.obj.toString());
                } catch (JSONException e) {
                    // malformed response is ignored
                }
                break;
            default:
                break;
        }
    }

    private void parseResponse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        int errCode = jsonObject.optInt("code");
        JSONObject objData = jsonObject.optJSONObject("data");
        // A missing code counts as 0 and takes this branch. An error body shows the err object's
        // msg text as a toast.
        if (errCode == 0) {
            activity.title = objData.optString("title");
            activity.url = objData.optString("url");
            String iconUrl = objData.optString("icon");
            activity.bannerImage.setImageUrl(iconUrl, VolleyManager.getInstance(activity).getImageLoader());
        } else {
            JSONObject objErr = jsonObject.optJSONObject("err");
            String message = objErr.optString("msg");
            Toast.makeText(activity, message + "", Toast.LENGTH_SHORT).show();
        }
    }
}
