// Stand-in for the offer-wall client's task state dispatcher: hands each change to its listeners.
package com.daldarix.upsdk.rice.libs.adsbase.offer.state.task.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskStateDispatcher {
    private static final TaskStateDispatcher instance = new TaskStateDispatcher();
    private final List<TaskStateListener> listeners = new CopyOnWriteArrayList<TaskStateListener>();

    public static TaskStateDispatcher getInstance() {
        return instance;
    }

    public void addListener(TaskStateListener listener) {
        listeners.add(listener);
    }

    public void updateTaskState(String packageName, int op, int obj) {
        for (TaskStateListener l : listeners) {
            l.onTaskStateChanged(packageName, op, obj);
        }
    }
}
