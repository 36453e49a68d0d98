/*
 * Mutable holder of one news entry's time, title, description, picture url and link; every field
 * has a setter, but only title and url can be read back here.
 */
package com.norlaro.android.windcalendar.plugins.entity;

public class NewsItem {
	private String time;
	private String title;
	private String description;
	private String picUrl;
	private String url;

	public void setTime(String time) {
		this.time = time;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
