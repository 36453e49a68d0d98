/*
 * A service that watches for screenshots for one minute after it is created. onCreate starts a
 * 60-second timer and registers a listener with ScreenshotObserver. Each reported path goes
 * through uploadScreenshot, which waits 1.5 seconds, logs success and then deletes the file behind
 * the path. The observer is unregistered when the timer finishes and again in onDestroy.
 */
package com.daldarix.upsdk.tasks;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import com.daldarix.upsdk.utils.FileUtils;

import java.io.File;

/**
 * 截屏后台监听服务
 */
public class ScreenshotService extends Service {

    /**
     * 倒计时器
     */
    private CountDownTimer countdownTimer;
    private boolean isScreenshotPending = false;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 60000 ms in total with ticks every 1000 ms. onTick does nothing, so only onFinish
        // matters.
        countdownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long arg0) {
            }

            @Override
            public void onFinish() {
                // stopSelf leads to onDestroy, which unregisters again, so on this path unregister
                // runs twice.
                ScreenshotService.this.stopSelf();
                ScreenshotObserver.unregister();
            }
        };

        countdownTimer.start();
        ScreenshotObserver.register(this, new ScreenshotObserver.ScreenshotListener() {
            @Override
            public void onScreenshotTaken(String path) {
                Log.e("test", "this is ScreenshotContentObserver " + path);
                uploadScreenshot(path);
            }
        });

    }

    /**
     * The path is parsed as a Uri and resolved to a file path by FileUtils.getPath before the file
     * is deleted.
     */
    private void uploadScreenshot(String path) {
        Log.e("uptest", "图片正在上传，请稍后...");
        try {
            // Blocks the thread that delivers the callback for 1.5 seconds. An exception only cuts
            // the wait short, and the delete still follows.
            Thread.sleep(1500);
        } catch (Exception e) {

        }
        Log.e("uptest", "截图上传成功！");
        // 删除截屏
        String filepath = FileUtils.getPath(this, Uri.parse(path));
        Log.e("test", "this is delete files .... " + filepath);
        new File(filepath).delete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != countdownTimer) {
            // Cancelling stops onFinish from firing after the service is gone.
            countdownTimer.cancel();
        }
        ScreenshotObserver.unregister();
        Log.e("test", "this is screenshot service ondestory()");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
