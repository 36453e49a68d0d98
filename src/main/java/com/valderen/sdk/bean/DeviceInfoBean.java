package com.valderen.sdk.bean;

import java.io.Serializable;

/**
 * Device, network and location details sent with an ad request. No serialVersionUID is declared,
 * so the JVM derives one from the class shape, and any field or method change breaks reading older
 * serialized instances.
 */
public class DeviceInfoBean implements Serializable {
	
	/**
	 * Net type. User network 1:wifi;2:2G;3:3G;4:4G;5:5G;100:unknown
	 */
	
	private String netType = "";
	/**
	 * Crowd
	 */
	private Integer devUse = 0 ;

	/**
	 *Device Brand 
	 */
	private String devBrand = "";
	/**
	 * Device Type 1:phone;2:tablet;
	 */
	private String devType = "";
	/**
	 *Device resolution
	 */
	private String resolution = "";
	/**
	 * Location Pass 
	 * 0:unknown;
	 * 1:request location permissions use the GPS acquisition; 
	 * 2:request location permissions use the base station amendments acquisition; 
	 * 3:Not requested location permissions, using wireless network or upload from IP 
	 * 4:the user disable permissions, use the base station positioning 
	 * 5:the user disable permissions, using wireless network location or from IP upload 
	 * 6:the user disable permissions, using IP upload 
	 * 7:the user disable permissions, no location information
	 */
	private Integer locPass = 0;

	/**
	 * Latitude
	 */
	private String latitude = "";
	
	/**
	 * Longitude
	 */
	private String longitude = "";
	
	/**
	 * City
	 */
	private String city = "";
	
	/**
	 * Area
	 */
	private String area = "";
	

	
	/**
	 * AndroidID.
	 */
	private String androidID = "";     
	/**
	 * the mac address of device.
	 */
	private String mac = "";
	

	/**
	 * IMEI
	 */
	private String imei = ""; 
	/**
	 * IMSI
	 */
	private String imsi = "";
	
	/**
	 * The wifi mac /the wifi mac of the great base station
	 */
	private String bssid = "";
	/**
	 * Wifi name /the name of the great base station wifi
	 */
	private String ssid = "";  
	

	/**
	 * Android system version number
	 */
	private String system = "";
	/**
	 * SDK version number
	 */
	private String service = "";

	/**
	 * Device UUID
	 */
	private String uuid = "";

	/**
	 * 设备系统是否被ROOT 设备系统被Root后将会存在巨大的安全威胁
	 */
	private boolean rooted = false;

	/**
	 * All String fields start as "" rather than null, so getters return null only after a setter
	 * passed null.
	 */
	public String getAndroidID() {
		return androidID;
	}


	public String getArea() {
		return area;
	}


	public String getBssid() {
		return bssid;
	}


	public String getCity() {
		return city;
	}


	public String getDevBrand() {
		return devBrand;
	}


	public String getDevType() {
		return devType;
	}


	public Integer getDevUse() {
		return devUse;
	}


	public String getImei() {
		return imei;
	}


	public String getImsi() {
		return imsi;
	}


	public String getLatitude() {
		return latitude;
	}


	/**
	 * 0 (unknown) is the default. The documented codes run 0 to 7, and nothing here rejects other
	 * values.
	 */
	public Integer getLocPass() {
		return locPass;
	}


	public String getLongitude() {
		return longitude;
	}


	public String getMac() {
		return mac;
	}


	public String getNetType() {
		return netType;
	}


	public String getResolution() {
		return resolution;
	}


	public String getService() {
		return service;
	}


	public String getSsid() {
		return ssid;
	}


	public String getSystem() {
		return system;
	}


	public String getUuid() {
		return uuid;
	}


	/**
	 * Primitive boolean, so it is never null and reads false until set.
	 */
	public boolean isRooted() {
		return rooted;
	}


	public void setAndroidID(String androidID) {
		this.androidID = androidID;
	}


	public void setArea(String area) {
		this.area = area;
	}


	public void setBssid(String bssid) {
		this.bssid = bssid;
	}


	public void setCity(String city) {
		this.city = city;
	}


	public void setDevBrand(String devBrand) {
		this.devBrand = devBrand;
	}


	public void setDevType(String devType) {
		this.devType = devType;
	}


	public void setDevUse(Integer devUse) {
		this.devUse = devUse;
	}


	public void setImei(String imei) {
		this.imei = imei;
	}


	public void setImsi(String imsi) {
		this.imsi = imsi;
	}


	/**
	 * Latitude and longitude are text, with "" meaning not set. Convert before doing arithmetic.
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}


	public void setLocPass(Integer locPass) {
		this.locPass = locPass;
	}


	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}


	public void setMac(String mac) {
		this.mac = mac;
	}


	/**
	 * Network codes are stored as text, e.g. "1" for wifi and "100" for unknown, so compare them
	 * as strings.
	 */
	public void setNetType(String netType) {
		this.netType = netType;
	}


	public void setResolution(String resolution) {
		this.resolution = resolution;
	}


	public void setRooted(boolean rooted) {
		this.rooted = rooted;
	}


	public void setService(String service) {
		this.service = service;
	}


	public void setSsid(String ssid) {
		this.ssid = ssid;
	}


	public void setSystem(String system) {
		this.system = system;
	}


	public void setUuid(String uuid) {
		this.uuid = uuid;
	}


	
}
