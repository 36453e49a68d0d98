package com.norlaro.android.windcalendar.net.probe;

import java.util.concurrent.ExecutorService;

class WorkerLoop implements Runnable {

	final TaskQueue queue;
	// The pool of the start that made this worker; a later start has its own.
	private final ExecutorService executor;

	WorkerLoop(TaskQueue tq) {
		this.queue = tq;
		this.executor = tq.executor;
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
				executor.execute(request);
			}
		} finally {
			executor.shutdown();
		}
	}
}
