package com.norlaro.android.windcalendar.activity;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // temporary, until BaseApplication runs
public class MoreNewsActivityTest {

    @Test
    public void opensFromItsIntent() {
        assertFalse(Robolectric.buildActivity(MoreNewsActivity.class).setup().get().isFinishing());
    }
}
