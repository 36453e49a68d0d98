package com.norlaro.android.windcalendar.webbridge;

import android.os.Handler;
import android.os.Message;

//验证码结果处理
class CaptchaHandler extends Handler {
    final JsBridge bridge;

	 CaptchaHandler(JsBridge bridge) {
         this.bridge = bridge;
     }
    @Override
    public void handleMessage(Message msg) {
        if (msg != null && msg.obj != null) {
            String message = msg.obj.toString();
            this.bridge.webView.post(new CaptchaScriptTask(this, message));
        }
    }
}
