/*
 * Plain holder for a version record's status, name, number and description.
 */
package com.norlaro.android.windcalendar.db.entity;

public class VersionEntity {
	private int status;
	private String name;
	private int version;
	private String desc;
	
	public String getName() {
		// A null name is stored back as an empty string, so this getter never returns null;
		// getDesc does the same.
		if(name==null || "".equals(name)) {
			name = "";
		}
		return name;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDesc() {
		if(desc==null || "".equals(desc)) {
			desc = "";
		}
		return desc;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}	
}
