/*
 * Main screen with two tabs sharing one fragment container. onCreate reads home_json and
 * ups_main_type from the launching intent, starts the net task manager and UPSTaskService, then
 * wires TabCheckListener. That listener reads and writes the package-private fields to create or
 * show the tab fragments. Pressing back twice within two seconds ends the process.
 */
package com.norlaro.android.windcalendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.norlaro.android.windcalendar.activity.fragment.CalendarFragment;
import com.norlaro.android.windcalendar.activity.fragment.WindZhuanFragment;
import com.norlaro.android.windcalendar.net.UPSTaskService;
import com.norlaro.android.windcalendar.net.tasks.NetTaskManager;
import com.norlaro.android.windcalendar.utils.view.ToastUtil;
import com.umeng.update.UmengUpdateAgent;

public class WindMainActivity extends FragmentActivity {
	/**
	 * 0 when the launching intent lacks the extra.
	 */
	int upsMainType;
	String homeJson;
	/**
	 * Null until its tab is first selected, unless restored by the fragment manager.
	 * TabCheckListener assigns it.
	 */
	WindZhuanFragment zhuanFragment;
	CalendarFragment toolFragment;
	FragmentManager fragmentManager;
	private RadioGroup tabGroup;
	private TabCheckListener checkListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wind_activity_main);
		UmengUpdateAgent.update(this);
		// Must be read before the tab is checked below, since the listener copies these values
		// into the fragment's arguments.
		homeJson = getIntent().getStringExtra("home_json");
		upsMainType = getIntent().getIntExtra("ups_main_type", 0);
		NetTaskManager.getInstance(this).start();
		startService(new Intent(this, UPSTaskService.class));

		// 初始化fragment
		fragmentManager = getSupportFragmentManager();
		// After a recreation the manager has restored the tab fragments; take them up again.
		zhuanFragment = (WindZhuanFragment) fragmentManager.findFragmentByTag("zhuan");
		toolFragment = (CalendarFragment) fragmentManager.findFragmentByTag("tool");
		tabGroup = (RadioGroup) findViewById(R.id.tab_group);
		checkListener = new TabCheckListener(this);
		tabGroup.setOnCheckedChangeListener(checkListener);
		// Checking the first tab fires the listener, which creates and adds the first fragment (or
		// shows the restored one). Without this the container stays empty.
		tabGroup.check(R.id.rb_wind_zhuan);
	}

	/**
	 * Starting at 0 makes the first press always more than 2000 ms later, so it shows the toast.
	 */
	private long lastBackTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a press at t then another at t+1500 exits. A second press at t+2500 shows
			// the toast again and restarts the window.
			if (System.currentTimeMillis() - lastBackTime > 2000L) {
				lastBackTime = System.currentTimeMillis();
				ToastUtil.show(this, "再按一次返回键退出");
			} else {
				System.exit(0);
			}
			// Consuming back keeps the default handling from finishing the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
