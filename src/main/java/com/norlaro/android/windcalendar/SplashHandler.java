/*
 * Acts on messages posted to the splash screen, each carrying its text or JSON reply in obj. What
 * 301 shows that text as a toast. What 201 parses a server reply, caches the user id and several
 * config strings, then passes riliconfig.approval to navigate. navigate starts GuideActivity,
 * WindMainActivity or MainActivity and finishes the splash activity after each start. Other what
 * values are ignored.
 */
package com.norlaro.android.windcalendar;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashHandler extends Handler {
	final SplashActivity activity;
	/**
	 * Used for intents, toasts, prefs and cache. The NEW_TASK flag on each intent lets
	 * startActivity work even when this context is not an activity.
	 */
	private Context context;

	public SplashHandler(SplashActivity splashActivity, Context context) {
		activity = splashActivity;
		this.context = context;
	}

	/**
	 * approval 0 opens WindMainActivity with the raw reply as home_json. 1 opens MainActivity. Any
	 * other value leaves the splash screen open. Until the guide has been finished (show_guide
	 * false), 0 and 1 open GuideActivity instead, which opens the same screen at its end.
	 */
	private void navigate(Message msg, int approval) {
		// show_guide defaults to true when unset, so on a first run approval 1 opens GuideActivity
		// with main_ui_type 1 rather than MainActivity.
		if ((approval == 0 || approval == 1) && (Boolean) SharedPrefsUtil.get(context, "show_guide", true)) {
			Intent guideIntent = new Intent(context, GuideActivity.class);
			guideIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			guideIntent.putExtra("main_ui_type", approval);
			guideIntent.putExtra("home_json", msg.obj.toString());
			context.startActivity(guideIntent);
			activity.finish();
			return;
		}
		if (approval == 0) {
			Intent mainIntent = new Intent(context, WindMainActivity.class);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mainIntent.putExtra("home_json", msg.obj.toString());
			// WindMainActivity reads this extra and passes it into the zhuan fragment's arguments.
			mainIntent.putExtra("ups_main_type", 3000);
			context.startActivity(mainIntent);
			activity.finish();
			return;
		} else if (approval == 1) {
			Intent mainIntent = new Intent(context, MainActivity.class);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mainIntent);
			activity.finish();
			return;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 301:
			Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
			break;

		case 201:
			try {
				JSONObject job = new JSONObject(msg.obj.toString());
				// optInt yields 0 when code is absent, so a reply without code takes the success
				// branch.
				int code = job.optInt("code");
				JSONObject data = job.optJSONObject("data");
				if (code == 0) {
					JSONObject user = data.optJSONObject("user");
					String id = user.optString("id");
					// An empty id shows an error toast and stays on the splash screen, caching
					// nothing.
					if (TextUtils.isEmpty(id)) {
						Toast.makeText(context, context.getString(R.string.domob_loading_err), Toast.LENGTH_SHORT).show();
						return;
					} else {
						CacheFacade.saveString(context, "user_id", id, -1L);
						String userID = user.optString("id");
						CacheFacade.saveString(context, "ups_user_id", userID, -1L);
						String wallratio = data.optJSONObject("wallratio").optString("domob");
						CacheFacade.saveString(context, "ups_wallratio_domob", wallratio, -1L);
						JSONObject wallnotice = data.optJSONObject("wallnotice");
						CacheFacade.saveString(context, "ups_wall_notice_down", wallnotice.optString("down"), -1L);
						CacheFacade.saveString(context, "ups_wall_notice_deep", wallnotice.optString("deep"), -1L);
						// optInt yields 0 when approval is absent, so such a reply opens
						// WindMainActivity, or the guide first.
						int approval = data.optJSONObject("riliconfig").optInt("approval");
						navigate(msg, approval);
					}
				} else {
					String errString = job.optJSONObject("err").optString("msg");
					Toast.makeText(context, "" + errString, Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				Toast.makeText(context, context.getString(R.string.domob_loading), Toast.LENGTH_SHORT).show();
			}
			break;

		}
	}
}
