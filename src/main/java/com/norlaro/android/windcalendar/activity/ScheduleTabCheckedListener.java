/*
 * Switches the schedule screen between a day view and a week view when the tab radio group
 * changes. Each change runs one fragment transaction. Every fragment already created is hidden,
 * then the chosen one is either created with the activity's shared args and added to the
 * container, or simply shown again. The fragments live in the activity's dayFragment and
 * weekFragment fields, so each is built at most once and later switches reuse it.
 */
package com.norlaro.android.windcalendar.activity;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.activity.fragment.DayScheduleFragment;
import com.norlaro.android.windcalendar.activity.fragment.WeekScheduleFragment;

class ScheduleTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ScheduleActivity activity;

    ScheduleTabCheckedListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the checked id from the group rather than using checkedId. An id that matches
        // neither tab still commits, leaving every fragment hidden.
        int id = group.getCheckedRadioButtonId();
        FragmentTransaction ft = activity.fragmentManager.beginTransaction();
        hideFragments(ft);
        switch (id) {
            case R.id.schedule_tab_day:
                if (null == activity.dayFragment) {
                    activity.dayFragment = new DayScheduleFragment();
                    activity.dayFragment.setArguments(activity.args);
                    ft.add(R.id.schedule_fragment_container, activity.dayFragment);
                } else {
                    ft.show(activity.dayFragment);
                }
                break;
            case R.id.schedule_tab_week:
                if (null == activity.weekFragment) {
                    activity.weekFragment = new WeekScheduleFragment();
                    activity.weekFragment.setArguments(activity.args);
                    ft.add(R.id.schedule_fragment_container, activity.weekFragment);
                } else {
                    ft.show(activity.weekFragment);
                }
                break;
            default:
                break;
        }
        ft.commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (null != activity.dayFragment) {
            ft.hide(activity.dayFragment);
        }
        if (null != activity.weekFragment) {
            ft.hide(activity.weekFragment);
        }
    }
}
