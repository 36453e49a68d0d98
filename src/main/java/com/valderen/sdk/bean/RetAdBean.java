/*
 * Holds the server's reply to an ad request as a serializable bean of plain fields, each read and
 * written through its own getter and setter with no validation or derived values. Defaults matter:
 * ads and lastAd start null, med starts at 0 and scoreShowOrHide at 1, so an unfilled reply reads
 * as an ad message with the score shown.
 */
package com.valderen.sdk.bean;

import java.io.Serializable;

/****
 * 请求广告的响应
 * 
 *
 */
public class RetAdBean implements Serializable {

	/**
	 * A fixed value keeps previously serialized instances readable; changing it makes
	 * deserializing them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -3427103170627091128L;
	/**
	 * 响应码	0：表示成功，其他为失败
	 */
	private int result;
	/**
	 * 响应描述信息
	 */
	private String msg;
	/**
	 * 广告列表	
	 */
	private String ads = null;
	
	/**
	 * Has no default besides null, so readers must handle it being unset.
	 */
	private String lastAd = null;
	
	/**
	 * 返回的广告数。目前支持1~6
	 */
	private int count;
	/**
	 * 返回广告中是否带货币种类来区分返回的货币种类
	 */
	private String Monetary_unit = null;
	/**
	 * 返回消息的标记  0:广告 1:退出  
	 */
	private int med = 0;
	
	/**
	 * Whether to hide the user's score and hide the score suspender  0:hide    1:show
	 */
	private int scoreShowOrHide = 1;


	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	public String getAds() {
		return ads;
	}


	public int getCount() {
		return count;
	}


	public String getLastAd() {
		return lastAd;
	}


	public int getMed() {
		return med;
	}


	public String getMonetary_unit() {
		return Monetary_unit;
	}


	public String getMsg() {
		return msg;
	}


	public int getResult() {
		return result;
	}


	public int getScoreShowOrHide() {
		return scoreShowOrHide;
	}


	public void setAds(String ads) {
		this.ads = ads;
	}


	/**
	 * Stored as given; nothing here keeps it within the 1~6 range.
	 */
	public void setCount(int count) {
		this.count = count;
	}


	public void setLastAd(String lastAd) {
		this.lastAd = lastAd;
	}


	public void setMed(int med) {
		this.med = med;
	}


	public void setMonetary_unit(String monetary_unit) {
		Monetary_unit = monetary_unit;
	}


	public void setMsg(String msg) {
		this.msg = msg;
	}


	public void setResult(int result) {
		this.result = result;
	}


	public void setScoreShowOrHide(int scoreShowOrHide) {
		this.scoreShowOrHide = scoreShowOrHide;
	}

}
