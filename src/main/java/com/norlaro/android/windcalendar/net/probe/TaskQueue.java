/*
 * Feeds queued probe requests through one WorkerLoop thread into a fixed thread pool; enqueue and
 * poll lock the list, so any thread may add.
 */
package com.norlaro.android.windcalendar.net.probe;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskQueue {

		ExecutorService executor;
		private LinkedList<ProbeRequest> queue;
		private int poolSize;
		private int lifoMode;
		private Thread worker;
		
		public TaskQueue(int lifomode, int poolsize) {
			// Any nonzero mode picks newest-first; pool size is clamped to 1..10, so (5, 0) gives
			// LIFO with 1 thread and (0, 25) FIFO with 10.
			this.lifoMode = lifomode != 0 ? 1 : 0;
			if(poolsize < 1) {
				poolsize = 1;
			}			
			this.poolSize = poolsize > 10 ? 10 : poolsize;
			this.executor = Executors.newFixedThreadPool(poolSize);
			this.queue = new LinkedList<ProbeRequest>();
		}
		
		final ProbeRequest poll() {
			synchronized (queue) {
				ProbeRequest request = null;
				if (queue.size() > 0) {
					request = lifoMode == 0 ? queue.removeFirst() : queue
							.removeLast();
				}
				return request;
			}
		}

		public void start() {
			// A second start while running is ignored; requests enqueued before start wait until
			// it runs.
			if (worker == null) {
				worker = new Thread(new WorkerLoop(this));
				worker.start();
			}

		}

		public void enqueue(ProbeRequest request) {
			synchronized (queue) {
				queue.addLast(request);
			}
		}

		public void stop() {
			if(worker != null) {
				worker.interrupt();
				worker = null;
				// the stopped worker shuts its pool down, so a next start gets a new one
				executor = Executors.newFixedThreadPool(poolSize);
			}
		}
}
