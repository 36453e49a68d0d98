/*
 * Serializable holder for a single task id, read and written through its getter and setter.
 */
package com.norlaro.android.windcalendar.net.tasks;

import java.io.Serializable;

public class DowTaskObject implements Serializable {
	private int task_id;
	public int getTask_id() {
		return task_id;
	}
	public void setTask_id(int task_id) {
		this.task_id = task_id;
	}

}
