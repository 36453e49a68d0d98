/*
 * An empty activity that adds nothing to the platform Activity.
 */
package com.norlaro.android.windcalendar.activity;

import android.app.Activity;

public class MoreNewsActivity extends Activity {
}
