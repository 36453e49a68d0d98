/*
 * Login screen whose onCreate inflates the layout, sets the caption and hands each button a small
 * listener object that receives this activity. The request factory, the Volley queue, both input
 * fields and the dialogs sit in package-visible fields, where those listeners and the response
 * handler built in the constructor can reach them through that reference. A switch-account dialog
 * opens at once when the cached binding flag is exactly 0, and pause and resume report to
 * analytics.
 */
package com.norlaro.android.windcalendar.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.activity.view.SwitchDialog;
import com.norlaro.android.windcalendar.utils.AnalyticsUtil;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;

public class UpsLoginActivity extends Activity {

    UpsLoginResponseHandler responseHandler;
    ApiRequests requestFactory;
    RequestQueue requestQueue;
    EditText accountInput;
    EditText passwordInput;
    SwitchDialog switchDialog;
    Dialog progressDialog;

    public UpsLoginActivity() {
        // Built in the constructor, before onCreate runs, so the handler exists before any view or
        // listener is wired.
        responseHandler = new UpsLoginResponseHandler(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_ups_login);
        ((TextView) findViewById(R.id.txt_caption)).setText(getString(R.string.hongbaozhuan_title_setting));
        findViewById(R.id.ibtn_back).setOnClickListener(new UpsLoginCloseClickListener(this));
        requestFactory = ApiRequests.getInstance();
        requestQueue = VolleyManager.getInstance(this).getRequestQueue();
        accountInput = (EditText) findViewById(R.id.edt_account);
        passwordInput = (EditText) findViewById(R.id.edt_password);
        findViewById(R.id.btn_account_forget).setOnClickListener(new UpsLoginNoopClickListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new UpsLoginSubmitClickListener(this));
        // Reads -1 when nothing is cached, so a missing flag leaves the dialog unshown, just as
        // any value other than 0 does.
        int binded = CacheFacade.getInt(this, "user_binded", -1);
        if (binded == 0) {
            switchDialog = new SwitchDialog(this, new UpsLoginDismissClickListener(this), R.drawable.bg_ring_left, getString(R.string.account_switch_notification), "暂不切换", "我要切换");
            switchDialog.show();
        }
    }

    protected void onPause() {
        super.onPause();
        AnalyticsUtil.pauseAnalytics(this);
    }

    protected void onResume() {
        super.onResume();
        AnalyticsUtil.resumeAnalytics(this);
    }


}
