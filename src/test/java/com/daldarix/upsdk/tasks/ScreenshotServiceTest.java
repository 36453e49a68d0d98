/*
 * Starts ScreenshotService under Robolectric. Creating it must register exactly one observer on
 * external image media, and about a minute later the service must stop itself and drop that
 * observer.
 */
package com.daldarix.upsdk.tasks;

import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotServiceTest {

    @Test
    public void watchesScreenshotsForAMinute() {
        ScreenshotService service = Robolectric.buildService(ScreenshotService.class).create().get();
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        assertEquals(1, resolver.getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
        // Moving the main looper's clock forward by 61 s runs the delayed tasks due in that time,
        // just past a one-minute mark, without any real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, resolver.getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
    }
}
