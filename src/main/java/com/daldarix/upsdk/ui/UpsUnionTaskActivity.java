/*
 * Shows a list of third-party task providers fetched from a server, and opens the chosen
 * provider's screen when a row is tapped. onCreate builds the views, starts a TaskQueue with a
 * PointProbe built on it, and sends the list request through NetUtils, which is handed the
 * UnionTaskHandler for its reply. The handler hides the loading views, parses the JSON into
 * taskItems and installs a TaskListAdapter over that same list, so onItemClick can index taskItems
 * by row position. onDestroy stops the queue started in onCreate.
 */
package com.daldarix.upsdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;

import com.daldarix.upsdk.R;
import com.daldarix.upsdk.adapter.TaskListAdapter;
import com.daldarix.upsdk.entity.UnionTaskItem;
import com.norlaro.android.windcalendar.net.probe.PointProbe;
import com.norlaro.android.windcalendar.net.probe.TaskQueue;
import com.norlaro.android.windcalendar.net.probe.ProbeScheduler;
import com.daldarix.upsdk.net.http.NetUtils;
import com.daldarix.upsdk.utils.CommonUtils;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.daldarix.upsdk.utils.view.GifView;
import com.daldarix.upsdk.utils.view.TaskWarnDialog;
import com.bb.dd.BeiduoPlatform;
import com.valderen.sdk.b.n;
import com.dc.wall.DianCai;
import com.zy.phone.SDKInit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpsUnionTaskActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private LinearLayout backgroundLayout;
	private GifView loadingView;
	private TaskQueue requestQueue;
	private PointProbe requestLoader;
	/**
	 * Receives the list request's result; it is created in onCreate on the UI thread, so its
	 * messages are handled on that thread.
	 */
	private UnionTaskHandler messageHandler;

	/**
	 * Row data for the list; replaced as a whole when a response is parsed, and read by position
	 * in onItemClick.
	 */
	private List<UnionTaskItem> taskItems;
	private ListView taskListView;
	private TaskWarnDialog warnDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ups_activity_union_task);

		messageHandler = new UnionTaskHandler();
		taskItems = new ArrayList<UnionTaskItem>();

		CommonUtils.setStatusBarColor(this, R.color.ups_title);

		((TextView) findViewById(R.id.ups_tv_head_title)).setText("联盟任务");
		findViewById(R.id.ups_tv_head_back).setOnClickListener(this);
		backgroundLayout = (LinearLayout) findViewById(R.id.ups_ll_bg);
		loadingView = (GifView) findViewById(R.id.ups_gifview_loading);

		taskListView = (ListView) findViewById(R.id.lv_union_task);
		taskListView.setOnItemClickListener(this);

		// Started here and stopped in onDestroy; the PointProbe below runs on a ProbeScheduler
		// wrapping this queue.
		requestQueue = new TaskQueue(0, 5);
		requestQueue.start();
		if (requestLoader == null) {
			ProbeScheduler requestTask = new ProbeScheduler(requestQueue);
			requestLoader = new PointProbe(requestTask, this);
			requestLoader.start();
		}

		// 请求服务器联盟任务列表
		String url = "http://api.tasks.example/union/taskorder?vc=" + 16;
		// The reply comes back later as a message to messageHandler; until then the loading view
		// stays visible.
		NetUtils.request(url, messageHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		UnionTaskItem item = taskItems.get(position);
		// For ids 101 to 103 the warning dialog appears only when the item's warn field is 1 and
		// the provider's cached flag is true or unset. For example, warn=1 with no stored flag
		// shows the dialog, while warn=0 opens the provider directly. Ids 105 and 107 never show a
		// dialog, and any other id does nothing.
		switch (item.getTaskId()) {
		case 101:
			if (CacheFacade.getBoolean(this, "diancai_warn_dialog", true) && item.getWarn() == 1) {
				warnDialog = new TaskWarnDialog(this, R.style.ups_task_dialog, item);
				warnDialog.show();
			} else {
				DianCai.showOfferWall();
			}
			break;
		case 102:
			if (CacheFacade.getBoolean(this, "zhong_warn_dialog", true) && item.getWarn() == 1) {
				warnDialog = new TaskWarnDialog(this, R.style.ups_task_dialog, item);
				warnDialog.show();
			} else {
				SDKInit.initAdList(this);
			}
			break;
		case 103:
			if (CacheFacade.getBoolean(this, "beiduo_warn_dialog", true) && item.getWarn() == 1) {
				warnDialog = new TaskWarnDialog(this, R.style.ups_task_dialog, item);
				warnDialog.show();
			} else {
				BeiduoPlatform.showOfferWall(this);
			}
			break;

		case 105:
			String userId = CommonUtils.getUserId(this);
			AppConnect.getInstance(this).showOffers(this, userId);
			break;
		case 107:
			n.a(this, false);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.ups_tv_head_back) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (requestQueue != null) {
			requestQueue.stop();
		}
	}

	private class UnionTaskHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// The loading views are hidden for every message, whatever its code.
			backgroundLayout.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			switch (msg.what) {
			// A 200 code carries the response body as a String in obj; an empty body gets the same
			// timeout toast as code 100.
			case 200:
				String result = (String) msg.obj;
				if (TextUtils.isEmpty(result)) {
					Toast.makeText(UpsUnionTaskActivity.this, R.string.ups_net_time_out, Toast.LENGTH_SHORT).show();
					break;
				}
				try {
					JSONObject jobj = new JSONObject(result);
					int code = jobj.optInt("code");
					// A non-zero code shows a data-error toast and leaves the previous list and
					// adapter in place.
					if (code != 0) {
						Toast.makeText(UpsUnionTaskActivity.this, R.string.ups_net_data_exception, Toast.LENGTH_SHORT)
								.show();
						break;
					}
					jobj = jobj.optJSONObject("data");
					JSONArray jarray = jobj.optJSONArray("l");
					int length = jarray.length();
					// A fresh list replaces the old one, and the adapter below is built on it, so
					// row positions in onItemClick line up with taskItems.
					taskItems = new ArrayList<UnionTaskItem>();
					for (int i = 0; i < length; i++) {
						UnionTaskItem item = new UnionTaskItem();
						jobj = jarray.optJSONObject(i);
						item.setDesc(jobj.optString("description"));
						item.setName(jobj.optString("name"));
						item.setUrl(jobj.optString("icon_url"));
						item.setWarnMsg(jobj.optString("warn_msg"));
						item.setTaskId(jobj.optInt("union_id"));
						item.setWarn(jobj.optInt("warn"));
						taskItems.add(item);
					}
				} catch (JSONException e) {
					// On a parse error the toast is shown, and the items parsed before the error
					// still reach the adapter below.
					Toast.makeText(UpsUnionTaskActivity.this, R.string.ups_net_data_exception, Toast.LENGTH_SHORT)
							.show();
				}
				TaskListAdapter adapter = new TaskListAdapter(taskItems, UpsUnionTaskActivity.this);
				taskListView.setAdapter(adapter);
				break;
			// Code 100 shows the timeout toast; any other code only hides the loading views.
			case 100:
				Toast.makeText(UpsUnionTaskActivity.this, R.string.ups_net_time_out, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
}
