/*
 * Plain mutable holder for a task's title, summary, subtitle, detail and icon strings; setters
 * store values as given, including null, and no method validates them.
 */
package com.norlaro.android.windcalendar.db.entity;

public class TaskEntity {
	private String title;
	private String summary;
	private String subtitle;
	private String detail;
	private String icon;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSummary() {
		return summary;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getDetail() {
		return detail;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}

}
