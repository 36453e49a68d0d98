/*
 * Shows a packet result: the bonus text passed as "bonus", plus up to three optional actions read
 * from the "packet" JSON extra. Each action (record link, more-tasks link, share button) becomes
 * visible and clickable only when its section has non-empty "content". onClick then routes: share
 * builds a JSON payload for the UPS listener, more opens its URL in the browser or falls back to
 * the task list, and record opens its URL, prefixing the API host to relative paths.
 */
package com.daldarix.upsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.daldarix.upsdk.R;
import com.norlaro.android.windcalendar.activity.UpsBrowserActivity;
import com.daldarix.upsdk.UPS;
import com.daldarix.upsdk.UPSListener;
import com.daldarix.upsdk.utils.view.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class UpsPacketResultActivity extends Activity implements
		View.OnClickListener {
	private String packetJson;
	private TextView valueText;
	private TextView moreTaskText;
	private Button shareButton;
	private TextView recordText;
	private JSONObject inviteJson;
	private JSONObject moreJson;
	private JSONObject recordJson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ups_activity_packet);
		String value = getIntent().getStringExtra("bonus");
		packetJson = getIntent().getStringExtra("packet");
		findViewById(R.id.tv_act_packet_back).setOnClickListener(this);
		CircleImageView iconImage = (CircleImageView) findViewById(R.id.iv_act_packet_icon);
		// Uses the host app's own launcher icon.
		int iconId = getApplicationInfo().icon;
		iconImage.setImageDrawable(getResources().getDrawable(iconId));
		recordText = (TextView) findViewById(R.id.ups_tv_packet_record);
		shareButton = (Button) findViewById(R.id.ups_btn_packet_share);
		moreTaskText = (TextView) findViewById(R.id.ups_tv_packet_domoretask);
		valueText = (TextView) findViewById(R.id.ups_tv_packet_value);
		valueText.setText(value);
		// If parsing fails, all three actions keep their layout state and none gets a click
		// listener.
		try {
			JSONObject json = new JSONObject(packetJson);
			recordJson = json.optJSONObject("task_record");
			// optJSONObject returns null when the key is missing or not an object, so each section
			// is guarded before "content" is read.
			String record = recordJson != null ? recordJson.optString("content") : null;
			if (!TextUtils.isEmpty(record)) {
				recordText.setText(record);
				recordText.setVisibility(View.VISIBLE);
				recordText.setOnClickListener(this);
			}
			moreJson = json.optJSONObject("task_more");
			String more = moreJson != null ? moreJson.optString("content") : null;
			if (!TextUtils.isEmpty(more)) {
				moreTaskText.setText(more);
				moreTaskText.setVisibility(View.VISIBLE);
				moreTaskText.setOnClickListener(this);
			}
			inviteJson = json.optJSONObject("invite");
			String invite = inviteJson != null ? inviteJson.optString("content") : null;
			if (!TextUtils.isEmpty(invite)) {
				// Listeners are attached only here, so onClick's share, more and record branches
				// run only when the matching JSON object is set.
				shareButton.setOnClickListener(this);
				shareButton.setText(invite);
				shareButton.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_act_packet_back) {
			finish();
		} else if (v.getId() == R.id.ups_btn_packet_share) {
			UPSListener listener = UPS.getInstance().getListener();
			if (listener != null) {
				JSONObject json;
				try {
					json = new JSONObject();
					// optString returns an empty string for missing keys, so absent share fields
					// are sent as empty values.
					json.put("url", inviteJson.optString("shareUrl"));
					json.put("thumbnail", inviteJson.optString("shareThumbnail"));
					json.put("title", inviteJson.optString("shareTitle"));
					json.put("subTitle", inviteJson.optString("shareSubtitle"));
					// Nothing is shared when no listener is registered with UPS.
					listener.onShare(this, 100, json.toString(), null);
				} catch (JSONException e) {
					Toast.makeText(UpsPacketResultActivity.this, "分享数据异常，请稍后再试！", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (v.getId() == R.id.ups_tv_packet_domoretask) {
			String url = moreJson.optString("url");
			// An empty url opens UpsZhuanTaskActivity instead of the browser.
			if (url != null && !TextUtils.isEmpty(url)) {
				Intent intent = new Intent(UpsPacketResultActivity.this,
						UpsBrowserActivity.class);
				intent.putExtra("title", moreJson.optString("title"));
				intent.putExtra("url", url);
				startActivity(intent);
			} else {
				startActivity(new Intent(UpsPacketResultActivity.this, UpsZhuanTaskActivity.class));
			}
		} else if (v.getId() == R.id.ups_tv_packet_record) {
			if (recordJson != null) {
				Intent intent = new Intent(UpsPacketResultActivity.this,
						UpsBrowserActivity.class);
				intent.putExtra("title", recordJson.optString("title"));
				String url = recordJson.optString("url");
				// A URL starting with "http" is passed through unchanged; a relative path such as
				// "/r" is appended to the API host.
				if (url.startsWith("http")) {
					intent.putExtra("url", url);
				} else {
					intent.putExtra("url", "http://api.sdkhost.example" + url);
				}
				startActivity(intent);
			}
		}
	}
}
