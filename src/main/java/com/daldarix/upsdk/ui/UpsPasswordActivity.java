/*
 * Lets a user set a new login password after proving the phone number with a captcha. The captcha
 * button checks the phone, starts a countdown on itself and queues a request whose reply goes to
 * CaptchaHandler. The login button checks all three fields and queues a request whose reply goes
 * to LoginHandler. Both clicks assign progressDialog before queuing, and both handlers dismiss it
 * first, so each reply is expected to follow its own click. A reply with what 201 is parsed as
 * JSON and one with what 301 shows an error toast; only a code of 0 on the login reply opens
 * UpsMainActivity.
 */
package com.daldarix.upsdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daldarix.upsdk.R;
import com.daldarix.upsdk.UpsMainActivity;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.CookieJsonRequest;
import com.daldarix.upsdk.utils.CaptchaCountDownTimer;
import com.daldarix.upsdk.utils.CommonUtils;
import com.norlaro.android.windcalendar.utils.StringUtils;
import com.norlaro.android.windcalendar.utils.view.LoadingDialogs;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UpsPasswordActivity extends Activity {

    /**
     * Each request gets its own handler so captcha replies and password replies are parsed
     * differently; both are built during construction on the main thread, so their callbacks run
     * there and may touch views.
     */
    private CaptchaHandler captchaHandler = new CaptchaHandler();
    private LoginHandler loginHandler = new LoginHandler();
    private EditText phoneEdit, captchaEdit, passwordEdit;
    /**
     * Replaced on every request, so the handlers dismiss whichever dialog was created last.
     */
    private Dialog progressDialog;
    private TextView captchaButton;
    /**
     * Created on the first valid captcha click and reused after that; it drives captchaButton and
     * is cancelled in onDestroy.
     */
    private CaptchaCountDownTimer captchaTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ups_activity_password);
        CommonUtils.setStatusBarColor(this, R.color.ups_title);

        TextView title = (TextView) findViewById(R.id.ups_tv_head_title);
        title.setText(getString(R.string.ups_title_password));

        findViewById(R.id.ups_tv_head_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phoneEdit = (EditText) findViewById(R.id.ups_et_password_phone);
        captchaEdit = (EditText) findViewById(R.id.ups_et_password_captchas);
        passwordEdit = (EditText) findViewById(R.id.ups_et_password_newpass);
        captchaButton = (TextView) findViewById(R.id.ups_tv_password_capthas);
        captchaButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String phone = phoneEdit.getText().toString();
                // The empty check comes before the format check so an empty field gets its own
                // message; on either failure nothing is sent and no timer starts.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(UpsPasswordActivity.this, getString(R.string.ups_password_phone_empty), Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isMobileNumber(phone)) {
                    Toast.makeText(UpsPasswordActivity.this, getString(R.string.ups_password_phone_right), Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog = LoadingDialogs.create(UpsPasswordActivity.this, getString(R.string.ups_password_captching));
                    progressDialog.show();
                    if (captchaTimer == null) {
                        // Total and tick length in milliseconds, as CountDownTimer takes them:
                        // 100000 ms is a 100 second countdown updated every 1000 ms on
                        // captchaButton.
                        captchaTimer = new CaptchaCountDownTimer(100000L, 1000L, captchaButton);
                    }
                    // The countdown starts before the request is queued; an error code in the
                    // reply stops it so the user can ask again.
                    captchaTimer.start();
                    HashMap<String, String> paramets = new HashMap<String, String>();
                    paramets.put("phone", phone);
                    // The phone number is the only parameter, and the reply reaches captchaHandler
                    // instead of being returned here.
                    CookieJsonRequest request = ApiRequests.getInstance().newJsonRequest(UpsPasswordActivity.this,
							"https://api.sample-rewards.example/user/captchas", captchaHandler, paramets);
                    VolleyManager.getInstance(UpsPasswordActivity.this).getRequestQueue().add(request);
                }
            }
        });

        findViewById(R.id.ups_btn_password_login).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String phone = phoneEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                String captchas = captchaEdit.getText().toString();
                // Checks run in order phone, phone format, password, captcha; the first that fails
                // shows its toast and no request is made.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(UpsPasswordActivity.this, getString(R.string.ups_password_phone_empty), Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isMobileNumber(phone)) {
                    Toast.makeText(UpsPasswordActivity.this, getString(R.string.ups_password_phone_right), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(UpsPasswordActivity.this, getString(R.string.ups_password_pass_empty), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(captchas)) {
                    Toast.makeText(UpsPasswordActivity.this, getString(R.string.ups_password_captchas_empty), Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog = LoadingDialogs.create(UpsPasswordActivity.this, getString(R.string.ups_password_logining));
                    progressDialog.show();
                    HashMap<String, String> paramets = new HashMap<String, String>();
                    paramets.put("phone", phone);
                    paramets.put("password", password);
                    paramets.put("captchas", captchas);
                    // Phone, new password and captcha travel together in one request, and its
                    // reply reaches loginHandler.
                    CookieJsonRequest request = ApiRequests.getInstance().newJsonRequest(UpsPasswordActivity.this,
							"https://api.sample-rewards.example/user/change/login", loginHandler, paramets);
                    VolleyManager.getInstance(UpsPasswordActivity.this).getRequestQueue().add(request);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a valid captcha click; cancelling stops its ticks from
        // updating the button once the screen is gone.
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }
    }

    // =====================================
    // |      Captcha Data Parse
    // =====================================
    private class CaptchaHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Dismissed before the switch so the dialog closes for every message, including a what
            // value neither case handles.
            progressDialog.dismiss();
            switch (msg.what) {
                case 201:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.optInt("code");
                        JSONObject jsonData = jsonObject.optJSONObject("data");
                        // Any code other than 0 counts as failure: err.msg is shown when err
                        // exists, otherwise the generic data message.
                        if (code != 0) {
                            JSONObject err = jsonObject.optJSONObject("err");
                            Toast.makeText(UpsPasswordActivity.this, err != null ? err.optString("msg") : getString(R.string.ups_net_data_exception), Toast.LENGTH_SHORT).show();
                            captchaTimer.cancel();
                            // cancel alone does not run onFinish on a CountDownTimer, so it is
                            // called directly to put the button through its end-of-countdown step
                            // at once.
                            captchaTimer.onFinish();
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON only shows the generic message.
                        Toast.makeText(UpsPasswordActivity.this, getString(R.string.ups_net_data_exception), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 301:
                    Toast.makeText(UpsPasswordActivity.this, getString(R.string.ups_net_data_exception), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    }

    // =====================================
    // |      Login Data Parse
    // =====================================
    private class LoginHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            switch (msg.what) {
                case 201:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.optInt("code");
                        JSONObject jsonData = jsonObject.optJSONObject("data");
                        // A code other than 0 shows the server's message and stays here.
                        if (code != 0) {
                            JSONObject err = jsonObject.optJSONObject("err");
                            Toast.makeText(UpsPasswordActivity.this, err != null ? err.optString("msg") : getString(R.string.ups_net_data_exception), Toast.LENGTH_SHORT).show();
                            break;
                        }

                        // Reached only when code is 0, since the failure branch breaks out of the
                        // switch.
                        Intent intent = new Intent(UpsPasswordActivity.this, UpsMainActivity.class);
                        // 3001: the main screen requests its data, as after a login.
                        intent.putExtra("ups_main_type", 3001);
                        // CLEAR_TOP removes screens above an existing UpsMainActivity in the stack
                        // and NEW_TASK lets the start go to that activity's task; this screen is
                        // not finished here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (JSONException e) {
                        Toast.makeText(UpsPasswordActivity.this, getString(R.string.ups_net_data_exception), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 301:
                    // For code 301, msg.obj is shown to the user as it is, so it must be readable
                    // text.
                    String msgContent = msg.obj.toString();
                    Toast.makeText(UpsPasswordActivity.this, msgContent, Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    }
}
