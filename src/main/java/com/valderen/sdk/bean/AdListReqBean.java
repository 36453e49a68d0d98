package com.valderen.sdk.bean;

import java.io.Serializable;

/**
 * Parameters for one ad-list request. Instances are serialized, so renaming or retyping a field
 * changes the serialized form that readers expect.
 */
public class AdListReqBean implements Serializable {
	
	/**
	 * Keep this fixed while the fields stay compatible. Changing it makes instances serialized
	 * earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 5929579501158702201L;
	/**
	 * Ad application id
	 */
	private String appId= null;
	/**
	 * Recommend ad position id. such as "rec"
	 */
	private String adPosit="";
	/**
	 *Test mode; 1: app in test mode. 0: app in release mode
	 */
	private Integer isTestMode = 0;
	/**
	 *Returned the  number of ads. The currently supported: 1 ~ 6
	 */
	private Integer adCount = 0;
	/**
	 *Ad SDK version type
	 *2: Android SDK; 3: Android h5 SDK; 4: ios SDK;5: ios h5 SDK;
	 */
	private Integer sdkType = 2;
	
	/**
	 *How the AD is shown in your app. modal:1，banner:2，splash:3
	 */
	private Integer adWact = 1;

    private Integer AdWallPositionId = 3;
	/**
	 *Ad size.2:640*100    3:400*200  example:adSize=2/3
	 */
	private String adSize = null;
	

	/**
	 *广告位Id.Ad position id
	 */
	private String AdPositionId=null;
	
	/**
	 * Bundle Id,The unique identifier assigned to each iPhone application,The part of the identifier is: xxx.xxx
	 */
	private String bundleId = null;
	/**
	 * App  name
	 */
	private String appName = null;
	/**
	 * App version
	 */
	private String appVer = null;
	/**
	 * Sdk version number ; 
	 */
	private String sdkVer = null;
	/**
	 * The unix Time ms:
	 */
	private long time = 0;
	/**
	 * 	Md5 [appId + time + secret key]
	 *	Note: "+" is string connection. "time" is the value for the parameter of "time".
	 *"secreat key" is the value for the parameter of "secreatkey".	
	 */
	private String token =  null;	
	/**
	 * The modes of ad loading. 
	 * 0:the ad content is included in the ad list;
	 * 1:the ad content is obtained using a separate interface.
	 * Currently only supported 0.
	 */
	private Integer route = 0;
	/**
	 * This parameter is used when the “route” value is set to 1
	 */
	private Integer adAct = 3;
	/**
	 * User id.
	 */
	private String userId = "";
	
	/**
	 * Secret key
	 */
	private String secretKey = "";
	
	
	/**
	 * Equipment information
	 */
	
	private DeviceInfoBean deviceInfoBean;
	


	/**
	 * Static accessor for the constant above; it carries no per-request state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	public Integer getAdAct() {
		return adAct;
	}


	public Integer getAdCount() {
		return adCount;
	}


	public String getAdPosit() {
		return adPosit;
	}


	public String getAdPositionId() {
		return AdPositionId;
	}


	public String getAdSize() {
		return adSize;
	}


	public Integer getAdWact() {
		return adWact;
	}

	public Integer getAdWallPositionId() {
		return AdWallPositionId;
	}

	public String getAppId() {
		return appId;
	}


	public String getAppName() {
		return appName;
	}


	public String getAppVer() {
		return appVer;
	}


	public String getBundleId() {
		return bundleId;
	}


	public DeviceInfoBean getDeviceInfoBean() {
		return deviceInfoBean;
	}


	public Integer getIsTestMode() {
		return isTestMode;
	}


	public Integer getRoute() {
		return route;
	}


	public Integer getSdkType() {
		return sdkType;
	}


	public String getSdkVer() {
		return sdkVer;
	}


	public String getSecretKey() {
		return secretKey;
	}


	public long getTime() {
		return time;
	}


	public String getToken() {
		return token;
	}


	public String getUserId() {
		return userId;
	}


	public void setAdAct(Integer adAct) {
		this.adAct = adAct;
	}


	/**
	 * Accepts null and values outside the documented 1 ~ 6 range unchecked. Callers unboxing the
	 * getter's result get a NullPointerException on null.
	 */
	public void setAdCount(Integer adCount) {
		this.adCount = adCount;
	}


	public void setAdPosit(String adPosit) {
		this.adPosit = adPosit;
	}


	public void setAdPositionId(String adPositionId) {
		// Assigns without "this." and relies on the capitalised field name differing from the
		// parameter. Renaming the parameter to match the field would make this a self-assignment.
		AdPositionId = adPositionId;
	}


	public void setAdSize(String adSize) {
		this.adSize = adSize;
	}


	public void setAdWact(Integer adWact) {
		this.adWact = adWact;
	}

	public void setAdWallPositionId(Integer adWallPositionId) {
		// Same capitalised-field pattern as setAdPositionId, so the parameter name must stay
		// different from the field.
		AdWallPositionId = adWallPositionId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}


	public void setAppName(String appName) {
		this.appName = appName;
	}


	public void setAppVer(String appVer) {
		this.appVer = appVer;
	}


	public void setBundleId(String bundleId) {
		this.bundleId = bundleId;
	}


	public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
		this.deviceInfoBean = deviceInfoBean;
	}


	public void setIsTestMode(Integer isTestMode) {
		this.isTestMode = isTestMode;
	}


	/**
	 * Only 0 is supported per the field comment. The adAct value matters only when this is 1.
	 */
	public void setRoute(Integer route) {
		this.route = route;
	}


	public void setSdkType(Integer sdkType) {
		this.sdkType = sdkType;
	}


	public void setSdkVer(String sdkVer) {
		this.sdkVer = sdkVer;
	}


	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}


	/**
	 * Must be the same millisecond value used when computing the token. For example, appId "a1",
	 * time 1000 and secret key "k" give the Md5 input "a11000k".
	 */
	public void setTime(long time) {
		this.time = time;
	}


	/**
	 * Recompute this whenever appId, time or secretKey changes, since it is the Md5 of their
	 * concatenation.
	 */
	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
