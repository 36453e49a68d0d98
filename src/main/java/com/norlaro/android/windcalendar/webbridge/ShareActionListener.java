/*
 * Each of the three share-platform callbacks shows one fixed message (success, failure or cancel)
 * as a short toast, using the context held by the JsBridge passed in.
 */
package com.norlaro.android.windcalendar.webbridge;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Tells the user how a share ended; the platform may answer on any thread.
 */
class ShareActionListener implements PlatformActionListener {
    final JsBridge bridge;

    ShareActionListener(JsBridge bridge) {
        this.bridge = bridge;
    }

    private void toast(final String text) {
        // A toast must be made on a thread with a Looper, so it is posted to the main looper
        // instead of being shown on the calling thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(bridge.context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        toast("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        toast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        toast("取消分享");
    }
}
