/*
 * Serializable pair of a description and a point value, the element type of ZhuanTaskObject's
 * list.
 */
package com.norlaro.android.windcalendar.net.tasks;

import java.io.Serializable;

public class ZhuanTaskExtend implements Serializable {

	private String task_desc;
	private double task_point;

	public String getTask_desc() {
		return task_desc;
	}

	public double getTask_point() {
		return task_point;
	}

	public void setTask_desc(String task_desc) {
		this.task_desc = task_desc;
	}

	public void setTask_point(double task_point) {
		this.task_point = task_point;
	}

}
