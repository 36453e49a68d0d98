/*
 * Holds one menu entry: a type code, a description, a content URL, the icon URL that MenuAdapter
 * loads, an integer item_cdn value and a tip icon URL. It is Serializable, so instances can be
 * written with Java serialization.
 */
package com.norlaro.android.windcalendar.activity.entity;

import java.io.Serializable;

public class MenuItem implements Serializable {
	private int item_type;
	private String item_desc;
	private String item_cdn_url;
	private String item_icon_url;
	private int item_cdn;
	/**
	 * Written only through setTipIconUrl; the class has no getter for it.
	 */
	private String tipIconUrl;
	
	public MenuItem() {
		super();
	}

	/**
	 * Leaves the icon URL, item_cdn and tip icon unset, so getItem_icon_url returns null until its
	 * setter is called.
	 */
	public MenuItem(int item_type, String item_desc,
			String item_cdn_url) {
		super();
		this.item_type = item_type;
		this.item_desc = item_desc;
		this.item_cdn_url = item_cdn_url;
	}

	public int getItem_cdn() {
		return item_cdn;
	}

	public String getItem_cdn_url() {
		return item_cdn_url;
	}

	public String getItem_desc() {
		return item_desc;
	}

	public String getItem_icon_url() {
		return item_icon_url;
	}

	public int getItem_type() {
		return item_type;
	}

	public void setItem_cdn(int item_cdn) {
		this.item_cdn = item_cdn;
	}

	public void setItem_cdn_url(String item_cdn_url) {
		this.item_cdn_url = item_cdn_url;
	}

	public void setItem_desc(String item_desc) {
		this.item_desc = item_desc;
	}

	public void setItem_icon_url(String item_icon_url) {
		this.item_icon_url = item_icon_url;
	}

	public void setItem_type(int item_type) {
		this.item_type = item_type;
	}

	public void setTipIconUrl(String tipIconUrl) {
		this.tipIconUrl = tipIconUrl;
	}
}
