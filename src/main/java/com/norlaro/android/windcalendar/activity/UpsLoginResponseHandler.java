/*
 * Handles the login request's result, keyed by message code. It dismisses the progress dialog
 * opened by the submit listener before looking at the code, so that dialog must already be set
 * when any message arrives. Code 201 carries the response body. On success the uid and user_id are
 * cached and the main screen is opened; otherwise the server's error text is shown. Code 301 and
 * unparsable bodies show a generic login error, and other codes do nothing else.
 */
package com.norlaro.android.windcalendar.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.WindMainActivity;
import com.norlaro.android.windcalendar.utils.StringUtils;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;

import org.json.JSONException;
import org.json.JSONObject;

class UpsLoginResponseHandler extends Handler {
    final UpsLoginActivity activity;

    UpsLoginResponseHandler(UpsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        switch (msg.what) {
            case 201:
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    // A missing code reads as 0, so a body without one takes the success path.
                    int errCode = jsonObject.optInt("code");
                    JSONObject objData = jsonObject.optJSONObject("data");

                    if (errCode == 0) {
                        String uid = objData.optString("uid");
                        String user_id = objData.optString("user_id");
                        // Both ids are cached only when uid is non-empty. The main screen opens
                        // either way.
                        if (!StringUtils.isEmpty(uid)) {
                            CacheFacade.saveString(activity, "ups_uid", uid, -1L);
                            CacheFacade.saveString(activity, "user_id", user_id, -1L);
                        }
                        Intent toMainIntent = new Intent(activity, WindMainActivity.class);
                        toMainIntent.putExtra("ups_main_type", 3001);
                        // CLEAR_TOP with NEW_TASK brings back an existing main activity and clears
                        // the activities above it.
                        toMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(toMainIntent);

                        Toast.makeText(activity, activity.getString(R.string.ups_login_success), Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject objErr = jsonObject.optJSONObject("err");
                        String message = objErr.optString("msg");
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(activity, activity.getString(R.string.ups_login_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case 301:
                Toast.makeText(activity, activity.getString(R.string.ups_login_error), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
