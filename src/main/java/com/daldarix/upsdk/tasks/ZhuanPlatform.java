/*
 * A sortable task entry for an offer list. It holds display fields, points, a priority, and a
 * TASK_TYPE next to four source-object fields that carry the provider data. compareTo gives a
 * descending order: higher priority first, then higher point within the same priority. Sorting a
 * list of these in natural order puts the highest-priority, best-paying tasks at the front. All
 * other members are plain accessors with no checks.
 */
package com.daldarix.upsdk.tasks;

import com.norlaro.android.windcalendar.net.tasks.DianjoyObject;
import com.daldarix.upsdk.entity.DianruObject;
import com.norlaro.android.windcalendar.net.tasks.DowTaskObject;
import com.daldarix.upsdk.rice.os.offerwall.AppSummaryObject;
import com.norlaro.android.windcalendar.net.tasks.ZhuanTaskExtend;

import java.io.Serializable;
import java.util.ArrayList;

public class ZhuanPlatform extends TaskBase implements Serializable, Comparable<ZhuanPlatform> {
    private String appName;
    private String description;
    private double point;
    private String iconUrl;
    private String adShortDesc;
    private String appPkgName;
    private String appPkgSize;
    private String setupTips;
    /**
     * The first sort key. A larger value sorts earlier.
     */
    private int priority;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Plain values kept separately from point and description. Nothing in this class sets or reads
     * them except their accessors.
     */
    private double currentPoint;
    private String currentDesc;

    public double getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(double currentPoint) {
        this.currentPoint = currentPoint;
    }

    public String getCurrentDesc() {
        return currentDesc;
    }

    public void setCurrentDesc(String currentDesc) {
        this.currentDesc = currentDesc;
    }

    public ArrayList<ZhuanTaskExtend> getList() {
        return list;
    }

    public void setList(ArrayList<ZhuanTaskExtend> list) {
        this.list = list;
    }

    /**
     * Declared after its accessors and stored as given, with no copy.
     */
    private ArrayList<ZhuanTaskExtend> list;

    private String detailUrl;
    /**
     * Nothing here ties this type to the four source-object fields below, so callers must set the
     * matching field themselves. BEIDUO has no object field in this class.
     */
    private TASK_TYPE mTaskType;
    private AppSummaryObject mYoumiTask;
    private DianjoyObject mDianjoyTask;
    private DowTaskObject mDowTaskObject;
    private DianruObject mDianruObject;

    public TASK_TYPE getmTaskType() {
        return mTaskType;
    }

    public void setmTaskType(TASK_TYPE mTaskType) {
        this.mTaskType = mTaskType;
    }

    public AppSummaryObject getmYoumiTask() {
        return mYoumiTask;
    }

    public void setmYoumiTask(AppSummaryObject mYoumiTask) {
        this.mYoumiTask = mYoumiTask;
    }

    public DianjoyObject getmDianjoyTask() {
        return mDianjoyTask;
    }

    public void setmDianjoyTask(DianjoyObject mDianjoyTask) {
        this.mDianjoyTask = mDianjoyTask;
    }

    public DowTaskObject getmDowTaskObject() {
        return mDowTaskObject;
    }

    public void setmDowTaskObject(DowTaskObject mDowTaskObject) {
        this.mDowTaskObject = mDowTaskObject;
    }

    public DianruObject getmDianruObject() {
        return mDianruObject;
    }

    public void setmDianruObject(DianruObject mDianruObject) {
        this.mDianruObject = mDianruObject;
    }


    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAdShortDesc() {
        return adShortDesc;
    }

    public void setAdShortDesc(String adShortDesc) {
        this.adShortDesc = adShortDesc;
    }

    public String getAppPkgName() {
        return appPkgName;
    }

    public void setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getAppPkgSize() {
        return appPkgSize;
    }

    public void setAppPkgSize(String appPkgSize) {
        this.appPkgSize = appPkgSize;
    }

    public String getSetupTips() {
        return setupTips;
    }

    public void setSetupTips(String setupTips) {
        this.setupTips = setupTips;
    }

    /**
     * Returns -1 when this task should come first. For example, priority 2 against 1 gives -1.
     * With equal priorities, point 5.0 against 3.0 also gives -1, and equal priority and point
     * give 0.
     */
    @Override
    public int compareTo(ZhuanPlatform another) {
        if (priority == another.priority) {
            if (point == another.point) {
                return 0;
            } else if (point < another.point) {
                return 1;
            } else if (point > another.point) {
                return -1;
            }
        }

        // Reached when priorities differ, or when they are equal but a point comparison fails, as
        // with NaN. In the NaN case the else branch returns 0.
        if (priority < another.priority) {
            return 1;
        } else if (priority > another.priority) {
            return -1;
        } else {
            return 0;
        }
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * The source a task came from, used by callers to choose which object field to read.
     */
    public enum TASK_TYPE {
        YOUMI, DIANJOY, DOW, DIANRU, BEIDUO
    }
}
