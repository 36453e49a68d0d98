/*
 * Robolectric smoke test: MoreNewsActivity, built with no extras through create, start and resume,
 * must not finish itself.
 */
package com.norlaro.android.windcalendar.activity;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreNewsActivityTest {

    @Test
    public void opensFromItsIntent() {
        assertFalse(Robolectric.buildActivity(MoreNewsActivity.class).setup().get().isFinishing());
    }
}
