/*
 * Runs on the scheduler's Timer thread and resubmits the probe's request, counting one more
 * attempt.
 */
package com.norlaro.android.windcalendar.net.probe;

import java.util.TimerTask;

class RetryTask extends TimerTask {

		final PointProbe probe;

		RetryTask(PointProbe probe) {
			this.probe = probe;
		}
		
		@Override
		public void run() {
			probe.scheduleRetry(probe.retryCount + 1);
		}
}
