package com.daldarix.upsdk.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts the captcha button down second by second; it is clickable again when the time is up.
 */
public class CaptchaCountDownTimer extends CountDownTimer {
	private TextView button;
	private CharSequence text;

	public CaptchaCountDownTimer(long millisInFuture, long countDownInterval, TextView button) {
		super(millisInFuture, countDownInterval);
		this.button = button;
		this.text = button.getText();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setEnabled(false);
		button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
	}

	@Override
	public void onFinish() {
		button.setText(text);
		button.setEnabled(true);
	}
}
