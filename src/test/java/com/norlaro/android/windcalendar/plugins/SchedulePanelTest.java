package com.norlaro.android.windcalendar.plugins;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.activity.ScheduleActivityTest;
import com.norlaro.android.windcalendar.model.Record;
import com.norlaro.android.windcalendar.reminder.db.ScheduleDao;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchedulePanelTest {

    @Test
    public void swipeMenuDeleteRemovesTheRecord() {
        ScheduleActivityTest.save("2030.3.9", "开会", 9, 30, false);
        ScheduleActivityTest.save("2030.3.9", "复诊", 10, 0, false);
        View card = ScheduleActivityTest.card();
        SchedulePanel panel = new SchedulePanel(card);
        panel.showDate(new LocalDate(2030, 3, 9));
        ListView plans = (ListView) card.findViewById(R.id.plan_list);

        // a row is the item view followed by its menu: [0] Open, [1] delete
        ViewGroup row = (ViewGroup) plans.getAdapter().getView(0, null, plans);
        ((ViewGroup) row.getChildAt(1)).getChildAt(1).performClick();

        assertEquals(1, plans.getAdapter().getCount());
        assertEquals("复诊", panel.scheduleList.get(0).getTitle());
        assertEquals(1, new ScheduleDao(RuntimeEnvironment.getApplication()).getRecords(2030, 3, 9).size());
    }

    @Test
    public void recordsOfOtherDaysAreNotListed() {
        ScheduleActivityTest.save("2030.3.9", "开会", 9, 30, false);
        ScheduleActivityTest.save("2030.3.10", "复诊", 10, 0, false);
        View card = ScheduleActivityTest.card();
        new SchedulePanel(card).showDate(new LocalDate(2030, 3, 10));
        ListView plans = (ListView) card.findViewById(R.id.plan_list);

        assertEquals(1, plans.getAdapter().getCount());
        assertEquals("复诊", ((Record) plans.getAdapter().getItem(0)).getTitle());
    }
}
