package com.norlaro.android.windcalendar.net.probe;

class WorkerLoop implements Runnable {

	final TaskQueue queue;

	WorkerLoop(TaskQueue tq) {
		this.queue = tq;
	}

	@Override
	public void run() {
		try {
			while (!Thread.currentThread().isInterrupted()) {
				ProbeRequest request = queue.poll();
				if (request == null) {
					try {
						Thread.sleep(200);
						continue;
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						continue;
					}
				}
				queue.executor.execute(request);
			}
		} finally {
			queue.executor.shutdown();
		}
	}
}
