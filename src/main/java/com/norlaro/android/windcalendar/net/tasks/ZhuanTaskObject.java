/*
 * Serializable task row that carries both its list-row fields and its detail-page fields, plus a
 * slot for each of the three source task objects and a TASK_TYPE tag. Every member but compareTo
 * is a plain accessor with no checks, so fields stay null or zero until set. compareTo orders
 * tasks by point, highest first, so a standard sort puts the largest point values at the top.
 */
package com.norlaro.android.windcalendar.net.tasks;

import com.daldarix.upsdk.rice.os.offerwall.AppSummaryObject;

import java.io.Serializable;
import java.util.ArrayList;

public class ZhuanTaskObject implements Serializable, Comparable<ZhuanTaskObject> {
	
	/**
	 * Three values name the sources; nothing here ties mTaskType to which task slot is filled.
	 */
	public static enum TASK_TYPE {YOUMI, DIANJOY,DOW};
	
	private TASK_TYPE mTaskType;
	
	/**
	 * 以下信息为福利专区任务栏条目展示数据
	 */
	private String appName;
	private String iconUrl;
	private String description;
	private double point;

	private AppSummaryObject mYoumiTask;
	private DianjoyObject mDianjoyTask;
	private DowTaskObject mDowTaskObject;
	
	/**
	 * 以下数据为详情页展示数据
	 */
	private String adShortDesc;
	private String setupTips;
	private String appPkgName;
	private String appPkgSize;
	private String detailUrl;
	/**
	 * currentPoint and point are separate values; neither setter updates the other.
	 */
	private double currentPoint;
	/**
	 * Stored by reference as given; setList does not copy.
	 */
	private ArrayList<ZhuanTaskExtend> list;
	private String currentDesc;
	
	public String getAdShortDesc() {
		return adShortDesc;
	}
	
	public String getAppName() {
		return appName;
	}
	
	public String getAppPkgName() {
		return appPkgName;
	}
	
	public String getAppPkgSize() {
		return appPkgSize;
	}
	
	public String getCurrentDesc() {
		return currentDesc;
	}
	
	public double getCurrentPoint() {
		return currentPoint;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getDetailUrl() {
		return detailUrl;
	}
	
	
	public String getIconUrl() {
		return iconUrl;
	}
	
	/**
	 * Returns the stored list itself, so callers' changes show in this task.
	 */
	public ArrayList<ZhuanTaskExtend> getList() {
		return list;
	}
	
	public double getPoint() {
		return point;
	}
	
	public String getSetupTips() {
		return setupTips;
	}
	
	public DianjoyObject getmDianjoyTask() {
		return mDianjoyTask;
	}
	
	public DowTaskObject getmDowTaskObject() {
		return mDowTaskObject;
	}
	
	public TASK_TYPE getmTaskType() {
		return mTaskType;
	}
	
	public AppSummaryObject getmYoumiTask() {
		return mYoumiTask;
	}
	
	public void setAdShortDesc(String adShortDesc) {
		this.adShortDesc = adShortDesc;
	}
	
	public void setAppName(String appName) {
		this.appName = appName;
	}
	
	public void setAppPkgName(String appPkgName) {
		this.appPkgName = appPkgName;
	}
	
	public void setAppPkgSize(String appPkgSize) {
		this.appPkgSize = appPkgSize;
	}
	
	public void setCurrentDesc(String currentDesc) {
		this.currentDesc = currentDesc;
	}
	
	public void setCurrentPoint(double currentPoint) {
		this.currentPoint = currentPoint;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	
	public void setList(ArrayList<ZhuanTaskExtend> arrayList) {
		this.list = arrayList;
	}
	
	public void setPoint(double point) {
		this.point = point;
	}
	
	public void setSetupTips(String setupTips) {
		this.setupTips = setupTips;
	}
	
	
	public void setmDianjoyTask(DianjoyObject mDianjoyTask) {
		this.mDianjoyTask = mDianjoyTask;
	}
	
	public void setmDowTaskObject(DowTaskObject mDowTaskObject) {
		this.mDowTaskObject = mDowTaskObject;
	}
	public void setmTaskType(TASK_TYPE mTaskType) {
		this.mTaskType = mTaskType;
	}
	
	public void setmYoumiTask(AppSummaryObject mYoumiTask) {
		this.mYoumiTask = mYoumiTask;
	}
	
	@Override
	public int compareTo(ZhuanTaskObject taskObject) {
		// Descending by point: with 5.0 against 3.0 this returns -1, so the 5.0 task sorts first;
		// a NaN point fails every test and compares as equal.
		if(point == taskObject.point)
			return 0;
		else if(point>taskObject.point)
		return -1;
		else if(point<taskObject.point){ 
			return 1;
		}
		return 0;
		
	} 

}
