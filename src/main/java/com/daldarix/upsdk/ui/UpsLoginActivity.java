/*
 * Phone and password login screen. Input is checked locally, then a loading dialog opens and the
 * credentials are posted to the login endpoint through the Volley queue. LoginHandler closes the
 * dialog; on code 0 it stores uid and user_id in CacheFacade, brings up UpsMainActivity with type
 * 3001 and starts NetTaskManager, and otherwise it shows the server's error text. The screen also
 * links to password recovery and a help page, and opens a switch dialog at start when the cached
 * "user_binded" flag is 0.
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
import com.norlaro.android.windcalendar.activity.UpsBrowserActivity;
import com.daldarix.upsdk.UpsMainActivity;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.CookieJsonRequest;
import com.norlaro.android.windcalendar.net.tasks.NetTaskManager;
import com.daldarix.upsdk.utils.CommonUtils;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.utils.StringUtils;
import com.norlaro.android.windcalendar.activity.view.SwitchDialog;
import com.norlaro.android.windcalendar.utils.view.LoadingDialogs;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UpsLoginActivity extends Activity {
	private EditText phoneInput;
	private EditText passwordInput;
	/**
	 * Created anew on each login attempt; LoginHandler dismisses the latest one.
	 */
	private Dialog loadingDialog;
	/**
	 * Built at field initialisation on the main thread, so replies are handled on the UI thread.
	 */
	private LoginHandler handler = new LoginHandler();
	private SwitchDialog confirmDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ups_activity_login);
		CommonUtils.setStatusBarColor(this, R.color.ups_title);
		TextView headTitle = (TextView) findViewById(R.id.ups_tv_head_title);
		headTitle.setText(getString(R.string.ups_title_login));
		findViewById(R.id.ups_tv_head_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		phoneInput = (EditText) findViewById(R.id.ups_et_login_phone);
		passwordInput = (EditText) findViewById(R.id.ups_et_login_password);
		findViewById(R.id.ups_tv_login_forget).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UpsLoginActivity.this, UpsPasswordActivity.class);
				startActivity(intent);
			}
		});
		findViewById(R.id.ups_tv_login_onekey_register).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UpsLoginActivity.this, UpsBrowserActivity.class);
				intent.putExtra("title", getString(R.string.ups_title_question));
				intent.putExtra("url", "http://www.sdkhost.example/user/login/help");
				startActivity(intent);
			}
		});
		findViewById(R.id.ups_btn_login_login).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String phone = phoneInput.getText().toString();
				String password = passwordInput.getText().toString();
				// Both fields must be non-empty before the phone format is checked, and either
				// being empty gives the same toast.
				if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
					Toast.makeText(UpsLoginActivity.this, getString(R.string.ups_login_phone_empty), Toast.LENGTH_SHORT).show();
				} else if (!StringUtils.isMobileNumber(phone)) {
					Toast.makeText(UpsLoginActivity.this, getString(R.string.ups_login_phone_right), Toast.LENGTH_SHORT).show();
				} else {
					loadingDialog = LoadingDialogs.create(UpsLoginActivity.this,
							getString(R.string.ups_login_loading));
					loadingDialog.show();
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("phone", phone);
					params.put("password", password);
					CookieJsonRequest apiRequest = ApiRequests.getInstance().newJsonRequest(UpsLoginActivity.this,
							"https://api.sdkhost.example/user/login", handler, params);
					VolleyManager.getInstance(UpsLoginActivity.this).getRequestQueue().add(apiRequest);
				}
			}
		});
		// show the account switch dialog when the stored bind flag is 0
		int flag = CacheFacade.getInt(this, "user_binded", -1);
		if (flag == 0) {
			confirmDialog = new SwitchDialog(
					this,
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							confirmDialog.dismiss();
							finish();
						}
					}, R.drawable.bg_ring_left, getString(R.string.ups_dialog_login_body),
					"暂不切换", "我要切换");
			confirmDialog.show();
		}
	}

	private class LoginHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// Dismissed before the switch, so every reply code, including unhandled ones, closes
			// the loading dialog.
			loadingDialog.dismiss();
			switch (msg.what) {
			case 201:
				try {
					JSONObject result = new JSONObject(msg.obj.toString());
					// A reply without "code" reads as 0 and takes the success path.
					int code = result.optInt("code");
					String uid;
					String userId;
					JSONObject data = result.optJSONObject("data");
					if (code == 0) {
						uid = data.optString("uid");
						userId = data.optString("user_id");
						// The two ids are saved together, each with -1L as the last argument; an
						// empty uid saves neither, but navigation still happens.
						if (!StringUtils.isEmpty(uid)) {
							CacheFacade.saveString(UpsLoginActivity.this, "ups_uid",
									uid, -1L);
							CacheFacade.saveString(UpsLoginActivity.this, "ups_user_id",
									userId, -1L);
						}
						Intent intent = new Intent(UpsLoginActivity.this,
								UpsMainActivity.class);
						intent.putExtra("ups_main_type", 3001);
						// With CLEAR_TOP, an UpsMainActivity already in the task is brought
						// forward and every activity above it, this one included, is cleared.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						// Started only after the ids have been written to the cache.
						NetTaskManager.getInstance(UpsLoginActivity.this).start();
						Toast.makeText(UpsLoginActivity.this,
								getString(R.string.ups_login_succeed), Toast.LENGTH_SHORT)
								.show();
					} else {
						// The error path expects an "err" object carrying "msg".
						JSONObject err = result.optJSONObject("err");
						String errMsg = err.optString("msg");
						Toast.makeText(UpsLoginActivity.this, errMsg, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(UpsLoginActivity.this,
							getString(R.string.ups_net_data_exception),
							Toast.LENGTH_SHORT).show();
				}
				break;
			// 301 gets the same message as unparsable data. Other codes only close the loading
			// dialog.
			case 301:
				Toast.makeText(UpsLoginActivity.this,
						getString(R.string.ups_net_data_exception),
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
}
