/*
 * Shows the detail page for one daily task passed in the intent, and starts that task when the
 * open button is tapped. DIANRU tasks are first fetched from the task's deep URL through the
 * Volley queue; TaskDetailHandler parses the steps into the task, binds the texts and sets status,
 * which gates the open button. Other task types bind straight from the passed object. For YOUMI
 * tasks an async detail fetch may fill appDetail, and once it is set a tap goes to
 * DiyOfferWallManager instead of the per-type branches.
 */
package com.daldarix.upsdk.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.garmelin.android.DOW;

import com.daldarix.upsdk.R;
import com.norlaro.android.windcalendar.net.tasks.DianjoyObject;
import com.daldarix.upsdk.entity.DianruObject;
import com.norlaro.android.windcalendar.net.tasks.DowTaskObject;
import com.daldarix.upsdk.net.NetWorkImageView;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.CookieJsonRequest;
import com.daldarix.upsdk.rice.os.offerwall.AppDetailDataInterface;
import com.daldarix.upsdk.rice.os.offerwall.AppDetailObject;
import com.daldarix.upsdk.rice.os.offerwall.AppSummaryObject;
import com.daldarix.upsdk.rice.os.offerwall.DiyOfferWallManager;
import com.daldarix.upsdk.tasks.ZhuanPlatform;
import com.daldarix.upsdk.tasks.ZhuanPlatform.TASK_TYPE;
import com.norlaro.android.windcalendar.net.tasks.ZhuanTaskExtend;
import com.daldarix.upsdk.utils.CommonUtils;
import com.norlaro.android.windcalendar.utils.StringUtils;
import com.daldarix.upsdk.utils.view.NoticeDialog;
import com.hongbaorl.AdType;
import com.hongbaorl.DevInit;
import com.hongbaorl.OnAddPointsListener;
import com.yql.dr.sdk.DRSdk;
import com.yql.dr.util.DRParams;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpsDayTaskActivity extends Activity implements View.OnClickListener, AppDetailDataInterface, OnAddPointsListener {
	private ZhuanPlatform task;
	private NetWorkImageView icon;
	private TextView nameText;
	private TextView stepsText;
	private TextView pointText;
	/**
	 * Intent extra holding the ZhuanPlatform to show; if it is missing or of another type, task
	 * stays null and only the layout's texts and the generic title appear.
	 */
	private static final String TASK_OBJECT_KEY = "task_object";
	/**
	 * Set only by onAppDetailLoaded with a non-null value; it is checked before the task type on
	 * every open tap.
	 */
	private AppDetailObject appDetail;
	private DecimalFormat pointFormat = new DecimalFormat("#.##");
	/**
	 * Taken from the "status" field of the DIANRU detail response; it stays 0 before that response
	 * arrives and when parsing fails, and 0 blocks the DIANRU open action.
	 */
	private int status = 0; // task status, whether the task can be done

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ups_activity_day_task);
		CommonUtils.setStatusBarColor(this, R.color.ups_title);
		TextView titleText = (TextView) findViewById(R.id.ups_tv_head_title);
		titleText.setText("任务详情");
		findViewById(R.id.ups_tv_head_back).setOnClickListener(this);

		icon = (NetWorkImageView) findViewById(R.id.niv_day_task_icon);
		nameText = (TextView) findViewById(R.id.tv_day_task_name);
		stepsText = (TextView) findViewById(R.id.tv_day_task_steps);
		pointText = (TextView) findViewById(R.id.tv_day_task_point);
		findViewById(R.id.tv_day_task_openapp).setOnClickListener(this);
		Serializable tmp = getIntent()
				.getSerializableExtra(TASK_OBJECT_KEY);
		if (tmp != null && tmp instanceof ZhuanPlatform) {
			task = (ZhuanPlatform) tmp;
			// if current task type is DIANRU, then we must get task detail from server to build the app page
			if (task.getmTaskType() == ZhuanPlatform.TASK_TYPE.DIANRU) {
				// The request is sent with an empty parameter map, and bindTaskInfo runs only once
				// TaskDetailHandler has parsed the reply, so DIANRU texts appear late or not at
				// all.
				String taskUrl = task.getmDianruObject().getDeepTaskUrl(); 
				HashMap<String, String> params = new HashMap<String, String>();
				CookieJsonRequest request = ApiRequests.getInstance().newJsonRequest(UpsDayTaskActivity.this,
							taskUrl, new TaskDetailHandler(), params);
				VolleyManager.getInstance(UpsDayTaskActivity.this).getRequestQueue().add(request);
			} else {
				bindTaskInfo();
			}
			// show a different title mark for each task type
			if (task.getmTaskType() == TASK_TYPE.YOUMI) {
				appSummary = task.getmYoumiTask();
				titleText.setText(getString(R.string.ups_title_task_detail) + "△");
				// The result comes back through this activity's onAppDetailLoaded or one of the
				// failure callbacks.
				DiyOfferWallManager.getInstance(this).fetchDetailAsync(appSummary, this);
			} else if (task.getmTaskType() == TASK_TYPE.DIANJOY) {
				titleText.setText(getString(R.string.ups_title_task_detail) + "○");
			} else if (task.getmTaskType() == TASK_TYPE.DOW) {
				titleText.setText(getString(R.string.ups_title_task_detail) + "◇");
			} else if (task.getmTaskType() == TASK_TYPE.DIANRU) {
				titleText.setText(getString(R.string.ups_title_task_detail) + "☼");
			} else if (task.getmTaskType() == TASK_TYPE.BEIDUO) {
				titleText.setText(getString(R.string.ups_title_task_detail) + "Ω");
			}
		}
	}
	
	/**
	 * Fills the page as HTML: the app name is escaped before being embedded so its characters are
	 * not read as markup, while the current description and point are wrapped by colorize in
	 * #E75735. For DIANRU tasks the current point shown is the one parseSteps just set.
	 */
	private void bindTaskInfo() {
		String text = "“" + StringUtils.escapeHtml(task.getAppName())
				+ "”今日的签到任务是";
		nameText.setText(Html.fromHtml(text));
		stepsText.setText(Html.fromHtml(StringUtils.colorize(task.getCurrentDesc(), "#E75735")));
		String pointStr = "完成当前任务"
				+ StringUtils.colorize("+" + CommonUtils.formatPoint(task.getCurrentPoint()) + "元", "#E75735");
		pointText.setText(Html.fromHtml(pointStr));
		icon.loadImage(task.getIconUrl());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ups_tv_head_back) {
			finish();
		} else if (v.getId() == R.id.tv_day_task_openapp) {
			// A loaded detail wins over every task type.
			if (appDetail != null) {
				DiyOfferWallManager.getInstance(this).openDetail(this, appDetail);
			} else {
				if (task.getmTaskType() == TASK_TYPE.DIANJOY) {
					DianjoyObject dianjoyTask = task.getmDianjoyTask();
					// Task_type values 0, 1 and 2 select the sign, time and install task lists;
					// any other value does nothing and shows no message.
					switch (dianjoyTask.getTask_type()) {
					case 0:
						// 签到
						DevInit.download(UpsDayTaskActivity.this, dianjoyTask.getTask_id(), AdType.ADSIGNTASKLIST, this);
						break;
					case 1:
						// 时长
						DevInit.download(UpsDayTaskActivity.this, dianjoyTask.getTask_id(), AdType.ADTIMETASKLIST, this);
						break;
					case 2:
						// 安装
						DevInit.download(UpsDayTaskActivity.this, dianjoyTask.getTask_id(), AdType.ADINSTALLTASKLIST, this);
						break;
					}
				} else if (task.getmTaskType() == TASK_TYPE.DOW) {
					DowTaskObject dowTask = task.getmDowTaskObject();
					DOW.getInstance(this).download(UpsDayTaskActivity.this, dowTask.getTask_id(), task.getAppPkgName());
				} else if (task.getmTaskType() == TASK_TYPE.DIANRU) {
					// A tap before the detail reply arrives, or after a failed one, also lands
					// here because status starts at 0.
					if (status == 0) {
						Toast.makeText(this, "抱歉，这个任务目前不可做！", Toast.LENGTH_SHORT).show();
					} else {
						DianruObject dianruTask = task.getmDianruObject();
						// Every field is copied from the DianruObject except "type", which is
						// fixed at 1.
						DRParams params = new DRParams();
						params.put("type", 1);
						params.put("title", dianruTask.getTitle());
						params.put("cid", dianruTask.getCid());
						params.put("adid", dianruTask.getAdid());
						params.put("process_name", dianruTask.getAppPkgName());
						params.put("runtime", dianruTask.getRuntime());
						params.put("active_num", dianruTask.getActiveNum());
						params.put("active_time", dianruTask.getActiveTime());
						params.put("cur_note", dianruTask.getCurrentDesc());
						params.put("url", dianruTask.getUrl());
						DRSdk.onAdJumped(params, this);
					}
				} else if (task.getmTaskType() == TASK_TYPE.BEIDUO) {
				} else {
					// Reached by any task type not matched by the branches above.
					Toast.makeText(this, "没有找到下载链接，请退出重试！", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	private AppSummaryObject appSummary;

	@Override
	public void onAppDetailLoaded(Context context, AppDetailObject appDetailObject) {
		// A null result keeps whatever detail was stored before.
		if (null != appDetailObject) {
			appDetail = appDetailObject;
		}
	}

	@Override
	public void onAppDetailLoadFailed() {
	}

	@Override
	public void onAppDetailLoadError(int errorCode) {
	}

	@Override
	public void addPointsSucceeded(String pointsInfo, String source, int nAfterPoints) {
	}

	@Override
	public void addPointsFailed(String message) {
		// Called back from the DevInit download started in onClick.
		Toast.makeText(this, "抱歉，积分获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Created on the main thread in onCreate, so its no-argument Handler constructor binds it to
	 * the main Looper and handleMessage may touch views.
	 */
	private class TaskDetailHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only 201 (success) is handled. Other codes and JSON errors leave the DIANRU page unbound with
			// status 0.
			case 201:
				try {
					String resultStr = msg.obj.toString();
					parseSteps(resultStr);
				} catch (JSONException e) {
				}
				break;
			default:
				break;
			}
		}
		
		/**
		 * Each step's "score" is scaled by 0.01: for steps with scores 50, 120 and 200 and
		 * "current" 1, the points become 0.5, 1.2 and 2.0, and the task's current point is set
		 * from 1.2. A "current" outside the step range leaves the current point unchanged, and a
		 * missing "step" array gives an empty list.
		 */
		private void parseSteps(String result) throws JSONException {
			JSONObject json = new JSONObject(result);
			JSONArray step = json.optJSONArray("step");
			int cur = json.optInt("current");
			int length = step == null ? 0 : step.length();
			ArrayList<ZhuanTaskExtend> list = new ArrayList<ZhuanTaskExtend>();
			for (int i = 0; i < length; i++) {
				JSONObject temp = step.optJSONObject(i);
				ZhuanTaskExtend extend = new ZhuanTaskExtend();
				extend.setTask_desc(temp.optString("note"));
				double point = temp.optDouble("score") * 0.01;
				extend.setTask_point(CommonUtils.formatPoint(point));
				if (i == cur) {
					task.setCurrentPoint(CommonUtils.formatPoint(point));
				}
				list.add(extend);
			}
			task.setList(list);
			bindTaskInfo();
			// Status is read after binding, so the texts are already filled when the notice dialog
			// opens.
			status = json.optInt("status");
			// A status of 0 also keeps the open button blocked.
			if (status == 0) {
				new NoticeDialog(UpsDayTaskActivity.this, R.style.ups_task_dialog).show();
			}
		}
	}
}
