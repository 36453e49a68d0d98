/*
 * Plain mutable record of one feature entry, filled through setters one field at a time. Of its
 * ten fields, only name, advantage and shortcoming have getters here, and setSanint is the setter
 * that stores saint.
 */
package com.norlaro.android.windcalendar.db.entity;

public class StarterFeature {
	private int index;
	private String name;
	private String date;
	private String ruler;
	private String saint;
	private String attribute;
	private String point;
	private String detail;
	private String advantage;
	private String shortcoming;

	public void setIndex(int index) {
		this.index = index;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setRuler(String ruler) {
		this.ruler = ruler;
	}
	public void setSanint(String saint) {
		this.saint = saint;
	}
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getAdvantage() {
		return advantage;
	}
	public void setAdvantage(String advantage) {
		this.advantage = advantage;
	}
	public String getShortcoming() {
		return shortcoming;
	}
	public void setShortcoming(String shortcoming) {
		this.shortcoming = shortcoming;
	}
}
