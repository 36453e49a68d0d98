/*
 * Feeds UpsPacketResultActivity a bonus and a packet JSON through its intent, then checks which
 * actions it shows and where they lead. The task_record, task_more and invite objects each drive
 * one control. The record link opens the browser at a host-prefixed URL, the more-tasks link opens
 * the task screen, and the share button shows when invite has content.
 */
package com.daldarix.upsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daldarix.upsdk.R;
import com.norlaro.android.windcalendar.activity.UpsBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpsPacketResultActivityTest {

    @Test
    public void showsBonusAndOpensRecordAndMore() {
        Intent intent = new Intent().putExtra("bonus", "0.88").putExtra("packet",
                "{\"task_record\":{\"content\":\"红包记录\",\"title\":\"记录\",\"url\":\"/packet/record\"},"
                        + "\"task_more\":{\"content\":\"做更多任务\",\"url\":\"\"},\"invite\":{\"content\":\"\"}}");
        Activity screen = Robolectric.buildActivity(UpsPacketResultActivity.class, intent).setup().get();
        assertEquals("0.88", ((TextView) screen.findViewById(R.id.ups_tv_packet_value)).getText().toString());
        // An invite whose content is empty hides the share button.
        assertEquals(View.GONE, screen.findViewById(R.id.ups_btn_packet_share).getVisibility());

        screen.findViewById(R.id.ups_tv_packet_record).performClick();
        Intent record = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpsBrowserActivity.class.getName(), record.getComponent().getClassName());
        // The relative record url is prefixed with the SDK host before the browser receives it.
        assertEquals("http://api.sdkhost.example/packet/record", record.getStringExtra("url"));

        // task_more has an empty url, yet its link still opens UpsZhuanTaskActivity rather than
        // the browser.
        screen.findViewById(R.id.ups_tv_packet_domoretask).performClick();
        assertEquals(UpsZhuanTaskActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void packetWithoutRecordStillShowsTheOtherActions() {
        Intent intent = new Intent().putExtra("bonus", "0.50").putExtra("packet",
                "{\"task_more\":{\"content\":\"做更多任务\",\"url\":\"\"},\"invite\":{\"content\":\"邀请好友\"}}");
        Activity screen = Robolectric.buildActivity(UpsPacketResultActivity.class, intent).setup().get();
        // With no task_record the record link is hidden, while the other two controls still show.
        assertEquals(View.GONE, screen.findViewById(R.id.ups_tv_packet_record).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ups_tv_packet_domoretask).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ups_btn_packet_share).getVisibility());
    }
}
