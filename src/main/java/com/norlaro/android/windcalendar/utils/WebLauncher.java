package com.norlaro.android.windcalendar.utils;

import android.content.Context;
import android.content.Intent;

import com.norlaro.android.windcalendar.activity.UpsBrowserActivity;

/**
 * Opens a reward's exchange page in the task-centre browser, titled with the amount.
 */
public class WebLauncher {

    public static void open(Context context, String url, String amount) {
        Intent intent = new Intent(context, UpsBrowserActivity.class);
        intent.putExtra("title", StringUtils.isEmpty(amount) ? "兑换提现" : "兑换" + amount);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
