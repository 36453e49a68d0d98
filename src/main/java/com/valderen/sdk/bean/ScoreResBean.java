/*
 * Holds the reply to a score-spending request as a serializable bean of plain fields, each with
 * one getter and one setter and no validation.
 */
package com.valderen.sdk.bean;

import java.io.Serializable;

/****
 * 消耗积分的响应
 * 
 *
 */
public class ScoreResBean implements Serializable {
	
	private static final long serialVersionUID = 5603276788355569225L;
	/**
	 * 响应码	0：表示成功，其他为失败
	 */
	private int result = 0;
	/**
	 * 响应描述信息
	 */
	private String message = "";
	/**
	 * 货币总金额
	 */
	private String quantity = null;
	
	/**
	 * 点数列表
	 */
	private String pointInfos = null;
	
	/**
	 * 该次消耗的积分
	 */
	private int spendScore = 0;


	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	public String getMessage() {
		return message;
	}


	public String getPointInfos() {
		return pointInfos;
	}


	/**
	 * Null until set, so callers must check it before parsing.
	 */
	public String getQuantity() {
		return quantity;
	}


	/**
	 * A new instance returns 0 here, which reads as success until setResult is called.
	 */
	public int getResult() {
		return result;
	}


	public int getSpendScore() {
		return spendScore;
	}


	public void setMessage(String message) {
		this.message = message;
	}


	public void setPointInfos(String pointInfos) {
		this.pointInfos = pointInfos;
	}


	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}


	public void setResult(int result) {
		this.result = result;
	}


	/**
	 * Stored as given; it defaults to 0, so an unfilled reply reports nothing spent.
	 */
	public void setSpendScore(int spendScore) {
		this.spendScore = spendScore;
	}


}
