/*
 * Form for one schedule entry on a date passed in the arguments. save() checks the title and joins
 * the date with the picker's time. It then either stores a reminder with a date tag and schedules
 * its alarm, or stores a plain schedule record. layoutId and repeatDays are fields so a subclass
 * can swap the layout and make the reminder repeat. onCreateView must run before save().
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.app.AlarmManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.model.Record;
import com.norlaro.android.windcalendar.model.Reminder;
import com.norlaro.android.windcalendar.reminder.ReminderAlarmReceiver;
import com.norlaro.android.windcalendar.reminder.db.ReminderDao;
import com.norlaro.android.windcalendar.reminder.db.ScheduleDao;
import com.norlaro.android.windcalendar.reminder.model.ReminderDateTag;

import java.util.ArrayList;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 单日日程：标题和时间。勾选提醒时存为提醒并设定闹钟，否则存为日程记录。
 */
public class DayScheduleFragment extends Fragment {
    /**
     * Read once by onCreateView; a subclass sets it in its constructor.
     */
    int layoutId = R.layout.fragment_schedule_day;
    // 提醒间隔天数，0 为只提醒一次
    int repeatDays = 0;
    private EditText titleEdit;
    private TimePicker timePicker;
    /**
     * Null when the layout has no schedule_remind view, and save() then treats the entry as a
     * reminder.
     */
    private CheckBox remindBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        titleEdit = (EditText) view.findViewById(R.id.schedule_title);
        timePicker = (TimePicker) view.findViewById(R.id.schedule_time);
        timePicker.setIs24HourView(true);
        remindBox = (CheckBox) view.findViewById(R.id.schedule_remind);
        return view;
    }

    public void save() {
        String title = titleEdit.getText().toString().trim();
        // An empty title returns before anything is stored, leaving the form open.
        if (title.length() == 0) {
            Toast.makeText(getActivity(), "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // The date argument must be in yyyy.M.d form, so single-digit months and days need no
        // padding; a missing or differently shaped value makes parse throw.
        LocalDate date = LocalDate.parse(getArguments().getString("date"), DateTimeFormat.forPattern("yyyy.M.d"));
        LocalDateTime time = date.toLocalDateTime(new LocalTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute()));
        if (remindBox == null || remindBox.isChecked()) {
            ReminderDao reminderDao = new ReminderDao(getActivity());
            // The date is stored as yyyy/M/d and the time as HH:mm. The fourth argument is 1 when
            // repeatDays is positive, else 0. The returned id ties the date tag and the alarm to
            // this reminder.
            int id = reminderDao.addReminder(new Reminder(0, title, time.toString("yyyy/M/d"), time.toString("HH:mm"),
                    repeatDays > 0 ? 1 : 0, repeatDays));
            ArrayList<ReminderDateTag> tags = new ArrayList<ReminderDateTag>();
            tags.add(new ReminderDateTag(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), id));
            reminderDao.addTags(tags);
            ReminderAlarmReceiver alarm = new ReminderAlarmReceiver();
            if (repeatDays > 0) {
                // The interval is repeatDays days in milliseconds: 7 × 86,400,000 gives
                // 604,800,000 ms for the weekly form, computed in long because INTERVAL_DAY is
                // long.
                alarm.scheduleRepeating(getActivity(), time.toDateTime().toGregorianCalendar(), id,
                        repeatDays * AlarmManager.INTERVAL_DAY);
            } else {
                alarm.scheduleOnce(getActivity(), time.toDateTime().toGregorianCalendar(), id);
            }
        } else {
            // Date and time go into one yyyy/M/d HH:mm string, and no alarm is set for a plain
            // record.
            new ScheduleDao(getActivity()).addRecord(new Record(0, 0, 0, title, time.toString("yyyy/M/d HH:mm")));
        }
        Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
        // Both branches end by finishing the host activity.
        getActivity().finish();
    }
}
