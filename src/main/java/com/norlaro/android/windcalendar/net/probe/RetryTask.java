package com.norlaro.android.windcalendar.net.probe;

import java.util.TimerTask;

class RetryTask extends TimerTask {

		final PointProbe outer;

		RetryTask(PointProbe probe) {
			this.outer = probe;
		}
		
		@Override
		public void run() {
			outer.scheduleRetry(outer.retryCount + 1);
		}
}
