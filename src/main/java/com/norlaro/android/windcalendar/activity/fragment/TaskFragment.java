/*
 * Builds a task list off the main thread and shows it. onCreateView reads the task type, sets up
 * the adapter and starts a TaskLoadTask. That task's background step merges two cached ad sources,
 * plus offer-wall entries for any type but 2, into ZhuanTaskObjects. It sorts them and hands them
 * to the adapter on the main thread. A tap sends the tapped task to the screen the type selects.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daldarix.upsdk.rice.os.offerwall.AppSummaryObject;
import com.daldarix.upsdk.rice.os.offerwall.AppSummaryObjectList;
import com.daldarix.upsdk.rice.os.offerwall.DiyOfferWallManager;
import com.norlaro.android.windcalendar.activity.UpsDayTaskActivity;
import com.norlaro.android.windcalendar.activity.UpsTaskDetailActivity;
import com.norlaro.android.windcalendar.activity.adapter.TaskAdapter;
import com.norlaro.android.windcalendar.net.tasks.DianjoyObject;
import com.norlaro.android.windcalendar.net.tasks.DowTaskObject;
import com.norlaro.android.windcalendar.net.tasks.TaskCache;
import com.norlaro.android.windcalendar.net.tasks.TaskLoader;
import com.norlaro.android.windcalendar.net.tasks.ZhuanTaskObject;
import com.norlaro.android.windcalendar.net.tasks.ZhuanTaskObject.TASK_TYPE;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One page of the task centre. key_task_type 1 lists install tasks (DOW, Dianjoy and offer-wall
 * ads) and opens the task detail; 2 lists the daily sign-in tasks and opens the daily task screen.
 */
public class TaskFragment extends Fragment implements AdapterView.OnItemClickListener {
	private int taskType;
	private TaskAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arguments must be set; a missing key reads as 0, and any value but 2 is treated as the
		// install list.
		taskType = getArguments().getInt("key_task_type");
		ListView listView = new ListView(getActivity());
		adapter = new TaskAdapter(getActivity(), taskType == 2);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Serial AsyncTasks: the two pages load their lists one after the other.
		new TaskLoadTask(getActivity().getApplicationContext()).execute();
		return listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ZhuanTaskObject task = adapter.getTaskAt(position);
		Intent intent = new Intent(getActivity(), taskType == 2 ? UpsDayTaskActivity.class : UpsTaskDetailActivity.class);
		// The task travels as an intent extra, so the receiving screen gets it from the intent
		// rather than from this fragment.
		intent.putExtra("task_object", task);
		startActivity(intent);
	}

	/**
	 * Runs on the AsyncTask's worker thread. It scales only the first source's points by the
	 * stored wall ratio and uses the second source and offer points unchanged. It then sorts
	 * everything in ZhuanTaskObject's natural order.
	 */
	private ArrayList<ZhuanTaskObject> loadTasks(Context context) {
		ArrayList<ZhuanTaskObject> tasks = new ArrayList<ZhuanTaskObject>();
		// The ratio is cached as text with 1.0 as default; with ratio 1.5, a number of 100 becomes
		// 150 points, and a non-numeric stored value throws and fails the whole load.
		double ratio = Double.valueOf(CacheFacade.getString(context, "ups_wallratio_domob", "1.0"));
		boolean sign = taskType == 2;
		TaskCache dow = TaskCache.getInstance(context);
		TaskLoader dianjoy = TaskLoader.getInstance(context);
		// Type 2 reads each source's extend list and any other type its normal list; both sources
		// add in the same order.
		addAll(tasks, sign ? dow.loadExtendTasks() : dow.loadTasks(), TASK_TYPE.DOW, ratio);
		addAll(tasks, sign ? dianjoy.loadExtendTasks() : dianjoy.loadTasks(), TASK_TYPE.DIANJOY, 1.0);
		if (!sign) {
			try {
				// Any exception from the offer manager or the mapping loop is swallowed; cached
				// tasks and offers added before the failure stay in the list.
				AppSummaryObjectList offers = DiyOfferWallManager.getInstance(context).getOffers(100, false);
				for (int i = 0; offers != null && i < offers.size(); i++) {
					AppSummaryObject offer = offers.get(i);
					ZhuanTaskObject task = new ZhuanTaskObject();
					task.setmTaskType(TASK_TYPE.YOUMI);
					task.setmYoumiTask(offer);
					task.setAppName(offer.getAppName());
					task.setIconUrl(offer.getIconUrl());
					task.setAppPkgName(offer.getPackageName());
					task.setAppPkgSize(offer.getSize());
					task.setSetupTips(offer.getAdText());
					task.setCurrentDesc(offer.getAdText());
					task.setPoint(offer.getPoints());
					task.setCurrentPoint(offer.getPoints());
					tasks.add(task);
				}
			} catch (Exception e) {
				// no offers this time
			}
		}
		// Order comes from ZhuanTaskObject's compareTo, applied across all sources together.
		Collections.sort(tasks);
		return tasks;
	}

	/**
	 * Maps each ad map to a ZhuanTaskObject of the given type, scaling its number by ratio. It
	 * iterates a copy of ads, and a null ads list throws at the copy.
	 */
	private static void addAll(List<ZhuanTaskObject> tasks, List<? extends Map<String, Object>> ads, TASK_TYPE type, double ratio) {
		for (Map<String, Object> ad : new ArrayList<Map<String, Object>>(ads)) {
			ZhuanTaskObject task = new ZhuanTaskObject();
			task.setmTaskType(type);
			task.setAppName(text(ad, "name"));
			task.setIconUrl(text(ad, "icon"));
			task.setAppPkgName(text(ad, "pack_name"));
			task.setAppPkgSize(text(ad, "size"));
			task.setSetupTips(text(ad, "text"));
			task.setCurrentDesc(text(ad, "desc"));
			// A number value that does not parse as a double throws and ends the background load;
			// number 50 with ratio 2.0 gives 100.0 for both point fields.
			double point = Double.valueOf(text(ad, "number")) * ratio;
			task.setPoint(point);
			task.setCurrentPoint(point);
			if (type == TASK_TYPE.DOW) {
				DowTaskObject dow = new DowTaskObject();
				// The first source's ids must parse as integers or Integer.valueOf throws.
				dow.setTask_id(Integer.valueOf(text(ad, "id")));
				task.setmDowTaskObject(dow);
			} else {
				DianjoyObject dianjoy = new DianjoyObject();
				dianjoy.setTask_id(text(ad, "id"));
				// An absent task_type becomes 0; a present one must parse as an integer.
				dianjoy.setTask_type(ad.get("task_type") == null ? 0 : Integer.valueOf(text(ad, "task_type")));
				task.setmDianjoyTask(dianjoy);
			}
			tasks.add(task);
		}
	}

	/**
	 * Null-safe lookup: an absent key or null value yields an empty string, any other value its
	 * toString().
	 */
	private static String text(Map<String, Object> ad, String key) {
		Object value = ad.get(key);
		return value == null ? "" : value.toString();
	}

	/**
	 * Inner, non-static task: it reads taskType and adapter from the enclosing fragment at both
	 * steps.
	 */
	private class TaskLoadTask extends AsyncTask<Void, Void, ArrayList<ZhuanTaskObject>> {
		private final Context context;

		TaskLoadTask(Context context) {
			this.context = context;
		}

		@Override
		protected ArrayList<ZhuanTaskObject> doInBackground(Void... params) {
			return loadTasks(context);
		}

		@Override
		protected void onPostExecute(ArrayList<ZhuanTaskObject> tasks) {
			// onPostExecute runs on the main thread, so the adapter is only changed there.
			adapter.setTasks(tasks, taskType == 2);
		}
	}
}
