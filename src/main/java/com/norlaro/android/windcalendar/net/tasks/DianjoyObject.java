/*
 * Serializable holder for a task id string and an integer task type, set and read through plain
 * accessors.
 */
package com.norlaro.android.windcalendar.net.tasks;

import java.io.Serializable;

public class DianjoyObject implements Serializable {
	private String task_id;
	private int task_type;
	public String getTask_id() {
		return task_id;
	}
	public int getTask_type() {
		return task_type;
	}
	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}
	public void setTask_type(int task_type) {
		this.task_type = task_type;
	}
	
}
