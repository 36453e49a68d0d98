/*
 * Sets the parent's layout and 7-day repeat in its constructor, before onCreateView or save() read
 * them.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import com.norlaro.android.windcalendar.R;

/**
 * 每周日程：从所选日期起每 7 天提醒一次。
 */
public class WeekScheduleFragment extends DayScheduleFragment {
    public WeekScheduleFragment() {
        layoutId = R.layout.fragment_schedule_week;
        repeatDays = 7;
    }
}
