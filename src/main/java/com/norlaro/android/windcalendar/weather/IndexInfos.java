/*
 * Plain mutable holder for one index's four text fields, filled through its setters; IndexAdapter
 * copies the title, value and content of each one into a list row.
 */
package com.norlaro.android.windcalendar.weather;

/** One life index of today's weather (name, level, advice). */
public class IndexInfos {
	private String index_logo;
	private String index_title;
	private String index_value;
	private String index_content;

	public void setIndex_logo(String index_logo) {
		this.index_logo = index_logo;
	}

	public String getIndex_title() {
		return index_title;
	}

	public void setIndex_title(String index_title) {
		this.index_title = index_title;
	}

	public String getIndex_value() {
		return index_value;
	}

	public void setIndex_value(String index_value) {
		this.index_value = index_value;
	}

	public String getIndex_content() {
		return index_content;
	}

	public void setIndex_content(String index_content) {
		this.index_content = index_content;
	}
}
