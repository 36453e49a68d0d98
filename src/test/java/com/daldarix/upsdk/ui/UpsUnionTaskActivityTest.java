/*
 * Checks that the union task list loads three entries from the backend. The first entry shows a
 * warning dialog and opens its wall only after OK, while the second opens its wall right away.
 */
package com.daldarix.upsdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.daldarix.upsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpsUnionTaskActivityTest {

    /**
     * A wall counts as opened once anything has been logged under its tag, since ShadowLog records
     * Log calls.
     */
    private static boolean wallOpened(String tag) {
        return ShadowLog.getLogsForTag(tag).size() > 0;
    }

    @Test
    public void listOpensWallAfterItsWarning() throws Exception {
        BackendServer.start();
        Activity screen = Robolectric.buildActivity(UpsUnionTaskActivity.class).setup().get();
        final ListView list = screen.findViewById(R.id.lv_union_task);
        UpsLoginActivityTest.await(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        Dialog warn = ShadowDialog.getLatestDialog();
        assertTrue(warn.isShowing());
        // Before OK is pressed, nothing has been logged for the first wall.
        assertFalse(wallOpened("DianCai"));
        warn.findViewById(R.id.ups_dialog_ok).performClick();
        // Idling runs the work posted by the OK click, which closes the dialog and opens the wall.
        shadowOf(getMainLooper()).idle();
        assertFalse(warn.isShowing());
        assertTrue(wallOpened("DianCai"));

        list.performItemClick(null, 1, 1);
        assertTrue(wallOpened("BeiduoPlatform"));
    }
}
