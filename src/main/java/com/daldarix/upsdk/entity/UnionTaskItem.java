/*
 * Plain holder of one union task row: an id, name, description, icon url, a warning message and an
 * int warn, each with a getter and setter. TaskListAdapter shows only the url, name and
 * description.
 */
package com.daldarix.upsdk.entity;

public class UnionTaskItem {
	private int taskId;
	private String name;
	private String desc;
	private String url;
	private String warnMsg;
	private int warn;

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getWarnMsg() {
		return warnMsg;
	}

	public void setWarnMsg(String warnMsg) {
		this.warnMsg = warnMsg;
	}

	public int getWarn() {
		return warn;
	}

	public void setWarn(int warn) {
		this.warn = warn;
	}
}
