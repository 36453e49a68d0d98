// Stand-in for the offer-wall client's offer summary: holds what the offer list parses into it.
package com.daldarix.upsdk.rice.os.offerwall;

import java.io.Serializable;

public class AppSummaryObject implements Serializable {
    private int adId, packageId, versionCode, points, expireTime, actionType, dailyLimitFlag, countLimitFlag, expireLimitFlag, lockedFlag;
    private String packageName, adKey, appName, iconUrl, adText, size, googleAdDownloadUrl, downloadUrl, md5, taskSteps, taskAlert, taskOpen, userId;
    private AppExtraTaskObjectList extraTasks;

    /** 1: not completed, 3: completed, 4: completed with an extra task left (from the offer's state). */
    public int getAdTaskStatus() {
        AdStateStore s = AdStateStore.getInstance();
        if (s.getActiveState(adId) != 1) {
            return 1;
        }
        return s.getHasUncompletedTask(adId) == 1 ? 4 : 3;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAdText() {
        return adText;
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getGoogleAdDownloadUrl() {
        return googleAdDownloadUrl;
    }

    public void setGoogleAdDownloadUrl(String googleAdDownloadUrl) {
        this.googleAdDownloadUrl = googleAdDownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setTaskSteps(String taskSteps) {
        this.taskSteps = taskSteps;
    }

    public void setTaskAlert(String taskAlert) {
        this.taskAlert = taskAlert;
    }

    public void setTaskOpen(String taskOpen) {
        this.taskOpen = taskOpen;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setExtraTasks(AppExtraTaskObjectList extraTasks) {
        this.extraTasks = extraTasks;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getDailyLimitFlag() {
        return dailyLimitFlag;
    }

    public void setDailyLimitFlag(int dailyLimitFlag) {
        this.dailyLimitFlag = dailyLimitFlag;
    }

    public int getCountLimitFlag() {
        return countLimitFlag;
    }

    public void setCountLimitFlag(int countLimitFlag) {
        this.countLimitFlag = countLimitFlag;
    }

    public void setExpireLimitFlag(int expireLimitFlag) {
        this.expireLimitFlag = expireLimitFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLockedFlag(int lockedFlag) {
        this.lockedFlag = lockedFlag;
    }
}
