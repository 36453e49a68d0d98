/*
 * Fills the shared common layout from a PacketInfo and decides once whether the button downloads
 * or opens. Opening queues a JSON request to the packet's request url. Its handler starts
 * UpsPacketResultActivity with the bonus and the packet JSON on success, and otherwise shows an
 * error toast.
 */
package com.daldarix.upsdk.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.daldarix.upsdk.R;
import com.daldarix.upsdk.entity.PacketInfo;
import com.daldarix.upsdk.net.ApkDownloadTask;
import com.daldarix.upsdk.ui.UpsPacketResultActivity;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * A red packet: opening it requests its url and shows the result screen; a packet of kind 1 is
 * earned by installing the app at its download link first.
 */
public class PacketDialog extends Dialog {

	public PacketDialog(final Context context, int theme, final PacketInfo info) {
		super(context, theme);
		setContentView(R.layout.ups_dialog_common);
		((TextView) findViewById(R.id.ups_dialog_title)).setText(info.getTitle());
		// Download mode needs both kind 1 and a non-empty link. Kind 1 with no link falls back to
		// opening.
		final boolean download = info.getKind() == 1 && !TextUtils.isEmpty(info.getDownloadLink());
		((TextView) findViewById(R.id.ups_dialog_message)).setText(download
				? info.getContent() + "\n" + info.getDownloadMsg() + "\n" + info.getDownloadProcess() : info.getContent());
		// A Handler built without a looper binds to the looper of the constructing thread, so the
		// dialog has to be built on a thread that has one, such as the main thread.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				JSONObject result = null;
				try {
					result = new JSONObject(msg.obj.toString());
				} catch (Exception e) {
				}
				// Success needs what 201 from the request layer, a body that parses, and a code of
				// 0. For example, what 201 with code 5 goes to the toast branch.
				if (msg.what == 201 && result != null && result.optInt("code") == 0) {
					JSONObject data = result.optJSONObject("data");
					Intent intent = new Intent(context, UpsPacketResultActivity.class);
					intent.putExtra("bonus", data.optString("bonus"));
					intent.putExtra("packet", data.optJSONObject("packet").toString());
					context.startActivity(intent);
					dismiss();
				} else {
					// Shows the server's err.msg when present; otherwise shows the raw reply text.
					String err = result != null && result.optJSONObject("err") != null
							? result.optJSONObject("err").optString("msg") : msg.obj.toString();
					Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
				}
			}
		};
		Button open = (Button) findViewById(R.id.ups_dialog_ok);
		open.setText(download ? "下载领取" : "拆红包");
		open.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (download) {
					Toast.makeText(context, "正在飞速帮您下载，请稍后...", Toast.LENGTH_SHORT).show();
					new ApkDownloadTask(context, info.getDownloadLink()).start();
					dismiss();
				} else {
					VolleyManager.getInstance(context).getRequestQueue().add(ApiRequests.getInstance()
							.newJsonRequest(context, info.getRequest(), handler, new HashMap()));
				}
			}
		});
	}
}
