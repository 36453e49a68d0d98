/*
 * Robolectric tests of the schedule editor and the calendar's schedule panel. The static helpers
 * open ScheduleActivity for a "yyyy.M.d" date, fill in the title, time and remind box, and
 * optionally press save. A saved entry finishes the screen. The panel test saves two entries and
 * binds a freshly inflated calendar layout with SchedulePanel to read them back. The other tests
 * cover blank titles and the discard prompt on Back.
 */
package com.norlaro.android.windcalendar.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.plugins.SchedulePanel;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    /** Opens the schedule screen for date ("yyyy.M.d"), fills it in and returns it (not yet saved). */
    public static ScheduleActivity fill(String date, String title, int hour, int minute, boolean remind) {
        ScheduleActivity a = Robolectric.buildActivity(ScheduleActivity.class,
                new Intent().putExtra("date", date)).setup().get();
        // Idles after setup so posted work on the new screen has run before its fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.schedule_title)).setText(title);
        TimePicker time = (TimePicker) a.findViewById(R.id.schedule_time);
        // The hour is in 24-hour form: 15 means 3 pm.
        time.setCurrentHour(hour);
        time.setCurrentMinute(minute);
        ((CheckBox) a.findViewById(R.id.schedule_remind)).setChecked(remind);
        return a;
    }

    public static ScheduleActivity save(String date, String title, int hour, int minute, boolean remind) {
        ScheduleActivity a = fill(date, title, hour, minute, remind);
        a.findViewById(R.id.schedule_header_btn_save).performClick();
        return a;
    }

    /** The calendar screen's panel card. */
    public static View card() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.calendar_main, null)
                .findViewById(R.id.id_llScheduleContainer);
    }

    @Test
    public void twoSavedEntriesShowInThePanel() {
        // Finishing after save shows the entry was accepted.
        assertTrue(save("2030.3.9", "开会", 9, 30, false).isFinishing());
        assertTrue(save("2030.3.9", "看牙", 15, 5, true).isFinishing());

        View card = card();
        // Entries without a reminder go to the plan list, and entries with one go to the reminder
        // list. Each list here therefore has one row.
        new SchedulePanel(card).showDate(new LocalDate(2030, 3, 9));
        ListView plans = (ListView) card.findViewById(R.id.plan_list);
        ListView reminders = (ListView) card.findViewById(R.id.reminder_list);
        assertEquals(1, plans.getAdapter().getCount());
        assertEquals(1, reminders.getAdapter().getCount());
        View row = reminders.getAdapter().getView(0, null, reminders);
        assertEquals("看牙", ((TextView) row.findViewById(R.id.titleView)).getText().toString());
        // Minutes are zero-padded: 15 and 5 are shown as "15:05".
        assertEquals("15:05", ((TextView) row.findViewById(R.id.timeView)).getText().toString());
        row = plans.getAdapter().getView(0, null, plans);
        assertEquals("开会", ((TextView) row.findViewById(R.id.titleView)).getText().toString());
        // Plan rows show the date as year/month/day without padding.
        assertEquals("2030/3/9", ((TextView) row.findViewById(R.id.dateView)).getText().toString());
    }

    @Test
    public void emptyTitleIsNotSaved() {
        // A whitespace-only title counts as empty: a toast is shown and the screen stays open.
        ScheduleActivity a = save("2030.3.9", "  ", 9, 0, false);
        assertFalse(a.isFinishing());
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithInputAsksToDiscard() {
        ScheduleActivity a = fill("2030.3.9", "未保存", 9, 0, false);
        // Both down and up are sent, so Back is handled as a complete key press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertFalse(a.isFinishing());
        assertEquals("确定放弃本次编辑吗？", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog finishes the screen once the main looper has run the click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
