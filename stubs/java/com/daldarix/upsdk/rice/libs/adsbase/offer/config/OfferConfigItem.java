// Stand-in for the offer-wall client's offer config row.
package com.daldarix.upsdk.rice.libs.adsbase.offer.config;

public class OfferConfigItem {
    String packageName, adId, appName;
    int dailyLimitFlag, countLimitFlag, cpiSent, actionType;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDailyLimitFlag(int flag) {
        this.dailyLimitFlag = flag;
    }

    public void setCountLimitFlag(int flag) {
        this.countLimitFlag = flag;
    }

    public void setCpiSent(int cpiSent) {
        this.cpiSent = cpiSent;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
