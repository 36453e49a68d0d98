/*
 * Serializable holder of one deep task: its detail url, title, ids, package name, run and
 * activation numbers, description and url. It has getters only and no setter, so instances are
 * only read, never filled, by the shown code.
 */
package com.daldarix.upsdk.entity;

import java.io.Serializable;

/**
 * A DianRu deep task: its detail url and the values handed to DRSdk.onAdJumped.
 */
public class DianruObject implements Serializable {
	private String deepTaskUrl;
	private String title;
	private String cid;
	private String adid;
	private String appPkgName;
	private int runtime;
	private int activeNum;
	private int activeTime;
	private String currentDesc;
	private String url;

	public String getDeepTaskUrl() {
		return deepTaskUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getCid() {
		return cid;
	}

	public String getAdid() {
		return adid;
	}

	public String getAppPkgName() {
		return appPkgName;
	}

	public int getRuntime() {
		return runtime;
	}

	public int getActiveNum() {
		return activeNum;
	}

	public int getActiveTime() {
		return activeTime;
	}

	public String getCurrentDesc() {
		return currentDesc;
	}

	public String getUrl() {
		return url;
	}
}
