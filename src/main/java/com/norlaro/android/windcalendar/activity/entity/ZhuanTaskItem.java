/*
 * Serializable record for an earning-task entry. Its public fields, each with a getter and setter,
 * hold a type code, an integer name, a title, an integer point value, a description, an icon
 * address and an offerwall AppSummaryObject. The constants supply the type codes; the detail codes
 * begin with the digits 101 and the list codes with 102, matching the two top-level constants.
 */
package com.norlaro.android.windcalendar.activity.entity;

import com.daldarix.upsdk.rice.os.offerwall.AppSummaryObject;

import java.io.Serializable;

public class ZhuanTaskItem implements Serializable {
	public final static int ZHUAN_TASK_TYPED_DETAIL = 101;
	public final static int ZHUAN_TASK_TYPED_LIST = 102;
	public final static int ZHUAN_DETAIL_VIDEO = 1011;
	public final static int ZHUAN_LIST_DINALE = 1020;
	public final static int ZHUAN_LIST_DINARU = 1021;
	public final static int ZHUAN_LIST_DOMOB = 1022;
	public final static int ZHUAN_LIST_BEE = 1023;
	public final static int ZHUAN_LIST_DTN = 1024;
	public final static int ZHUAN_LIST_SHARE = 1025;

	/**
	 * The fields are public, so callers can set them directly as well as through the setters,
	 * which do no checking.
	 */
	public int type;
	public int name;
	public String titleString;
	public int pointInt;
	public String descString;
	public String iconAddress;
	/**
	 * Serializing an instance also serializes this object, so Java serialization fails unless its
	 * class is Serializable or the field is null.
	 */
	public AppSummaryObject appSummaryObject;

	public AppSummaryObject getAppSummaryObject() {
		return appSummaryObject;
	}

	public String getDescString() {
		return descString;
	}

	public String getIconAddress() {
		return iconAddress;
	}

	public int getName() {
		return name;
	}

	public int getPointInt() {
		return pointInt;
	}

	public String getTitleString() {
		return titleString;
	}

	public int getType() {
		return type;
	}

	public void setAppSummaryObject(AppSummaryObject appSummaryObject) {
		this.appSummaryObject = appSummaryObject;
	}

	public void setDescString(String descString) {
		this.descString = descString;
	}

	public void setIconAddress(String iconAddress) {
		this.iconAddress = iconAddress;
	}

	public void setName(int name) {
		this.name = name;
	}

	public void setPointInt(int pointInt) {
		this.pointInt = pointInt;
	}

	public void setTitleString(String titleString) {
		this.titleString = titleString;
	}

	public void setType(int type) {
		this.type = type;
	}

}
