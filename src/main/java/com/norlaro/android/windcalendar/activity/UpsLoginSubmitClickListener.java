/*
 * Validates the login form and sends the login request. An empty account or password, or an
 * account that fails the mobile number check, shows a hint and sends nothing. Otherwise a loading
 * dialog is stored on the activity and shown, and a JSON request carrying phone and password is
 * queued. Its result goes to the activity's responseHandler, which dismisses that dialog.
 */
package com.norlaro.android.windcalendar.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.utils.StringUtils;
import com.norlaro.android.windcalendar.utils.net.CookieJsonRequest;
import com.norlaro.android.windcalendar.utils.view.LoadingDialogs;

import java.util.HashMap;

class UpsLoginSubmitClickListener implements View.OnClickListener {
    final UpsLoginActivity activity;

    UpsLoginSubmitClickListener(UpsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phoneStr = activity.accountInput.getText().toString();
        String strPassword = activity.passwordInput.getText().toString();

        if (TextUtils.isEmpty(phoneStr) || TextUtils.isEmpty(strPassword)) {
            Toast.makeText(activity, activity.getString(R.string.ups_login_empty_hint), Toast.LENGTH_SHORT).show();
        } else {
            if (!StringUtils.isMobileNumber(phoneStr)) {
                Toast.makeText(activity, activity.getString(R.string.ups_login_phone_hint), Toast.LENGTH_SHORT).show();
            } else {
                // This must be assigned before queuing, because the response handler dismisses
                // activity.progressDialog.
                activity.progressDialog = LoadingDialogs.create(activity, activity.getString(R.string.ups_login_waiting));
                activity.progressDialog.show();

                HashMap<String, String> params = new HashMap<>();
                params.put("phone", phoneStr);
                params.put("password", strPassword);

                CookieJsonRequest request = activity.requestFactory.newJsonRequest(activity, "https://api.app-site.example/user/login", activity.responseHandler, params);
                activity.requestQueue.add(request);
            }
        }
    }
}
