/*
 * Plain mutable holder for a reward's label, point count and limit; no setter checks or clamps the
 * values.
 */
package com.norlaro.android.windcalendar.db.entity;

public class RewardEntity {
	private String label;
	private int points;
	private int limit;
	public int getPoints() {
		return points;
	}
	public void setPoints(int points) {
		this.points = points;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public int getLimit() {
		return limit;
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
}
