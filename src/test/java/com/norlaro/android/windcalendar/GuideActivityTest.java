/*
 * Robolectric test of the guide screen. It launches GuideActivity with a UI-type extra and a home
 * JSON string, pages to the last of five pages and taps the start button. It then checks which
 * screen is opened next and which extras are passed on.
 */
package com.norlaro.android.windcalendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.Looper;

import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Shared driver for one launch. It asserts that the tap stores show_guide as false and
     * finishes the guide. It returns the Intent the guide started, so the test checks only the
     * routing.
     */
    private Intent start(int uiType) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class);
        in.putExtra("main_ui_type", uiType);
        in.putExtra("home_json", "{\"code\":0}");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, in).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pages);
        assertEquals(5, pager.getAdapter().getCount());
        // Index 4 is the last of the five pages. The jump is made without animation, and idling
        // the main looper runs any posted work before the button is clicked.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.guide_start).performClick();
        assertEquals(false, SharedPrefsUtil.get(guide, "show_guide", true));
        assertTrue(guide.isFinishing());
        return shadowOf(guide).getNextStartedActivity();
    }

    @Test
    public void startButtonOpensMainScreenByUiType() {
        // With type 0 the guide opens WindMainActivity with ups_main_type 3000 and passes
        // home_json through unchanged. With type 1 it opens MainActivity.
        Intent wind = start(0);
        assertEquals(WindMainActivity.class.getName(), wind.getComponent().getClassName());
        assertEquals(3000, wind.getIntExtra("ups_main_type", 0));
        assertEquals("{\"code\":0}", wind.getStringExtra("home_json"));
        assertEquals(MainActivity.class.getName(), start(1).getComponent().getClassName());
    }
}
