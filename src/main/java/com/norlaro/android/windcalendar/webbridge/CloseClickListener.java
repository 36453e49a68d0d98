package com.norlaro.android.windcalendar.webbridge;

import android.view.View;

//分享的取消按钮监听
class CloseClickListener implements View.OnClickListener {
    final JsBridge bridge;

    @Override
    public void onClick(View v) {
		this.bridge.shareDialog.dismiss();
    }

    CloseClickListener(JsBridge bridge) {
        this.bridge = bridge;
    }
}
