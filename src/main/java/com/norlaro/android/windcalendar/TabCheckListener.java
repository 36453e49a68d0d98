/*
 * Switches the fragment shown in WindMainActivity's container when a tab button is checked. Each
 * change runs one transaction: hide both existing fragments, then add the chosen one on first use
 * or show it again, then commit. The fragments live in the activity's fields, so each is created
 * once and reused, and the listener also reads the activity's fragmentManager, upsMainType and
 * homeJson.
 */
package com.norlaro.android.windcalendar;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.norlaro.android.windcalendar.activity.fragment.CalendarFragment;
import com.norlaro.android.windcalendar.activity.fragment.WindZhuanFragment;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final WindMainActivity activity;

	TabCheckListener(final WindMainActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 隐藏所有Fragment
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (activity.zhuanFragment != null) {
			transaction.hide(activity.zhuanFragment);
		}
		if (activity.toolFragment != null) {
			transaction.hide(activity.toolFragment);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		int id = radioGroup.getCheckedRadioButtonId();
		FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
		// 清除上次
		hideFragments(transaction);
		switch (id) {
		case R.id.rb_wind_zhuan:
			// The tag "zhuan" matches the findFragmentByTag lookup in WindMainActivity, so a
			// fragment restored after recreation is reused rather than added twice.
			if (activity.zhuanFragment == null) {
				activity.zhuanFragment = new WindZhuanFragment();
				// 将数据传入fragment
				Bundle args = new Bundle();
				// Arguments are set before add. upsMainType and homeJson must already be read from
				// the intent, which onCreate does before checking the first tab.
				args.putInt("ups_main_type", activity.upsMainType);
				args.putString("home_json", activity.homeJson);
				activity.zhuanFragment.setArguments(args);
				transaction.add(R.id.wind_fragment_container, activity.zhuanFragment, "zhuan");
			} else {
				transaction.show(activity.zhuanFragment);
			}
			break;

		case R.id.rb_tool:
			if (activity.toolFragment == null) {
				activity.toolFragment = new CalendarFragment();
				transaction.add(R.id.wind_fragment_container, activity.toolFragment, "tool");
			} else {
				transaction.show(activity.toolFragment);
			}
			break;
		}
		// An id matching neither case only hides, which leaves the container empty.
		transaction.commit();
	}
}
