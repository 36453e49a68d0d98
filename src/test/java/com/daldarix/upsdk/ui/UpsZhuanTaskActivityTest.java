/*
 * Checks that UpsZhuanTaskActivity shows a dialog on start and keeps its tab strip and two-page
 * ViewPager in step. A tab click changes the page, and setting the page selects the matching tab.
 */
package com.daldarix.upsdk.ui;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.daldarix.upsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpsZhuanTaskActivityTest {

    @Test
    public void tabsAndPagesFollowEachOther() throws Exception {
        backend.BackendServer.start();
        UpsZhuanTaskActivity screen = Robolectric.buildActivity(UpsZhuanTaskActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup tabs = screen.findViewById(R.id.usp_zhuan_task_tablayout);
        ViewPager pager = screen.findViewById(R.id.ups_zhuan_task_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        tabs.getChildAt(1).performClick();
        // The page change from the tab click is posted, so the looper is idled before reading the
        // current item.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        // Setting the page directly selects the tab at once, with no idle needed.
        assertTrue(tabs.getChildAt(0).isSelected());
    }
}
