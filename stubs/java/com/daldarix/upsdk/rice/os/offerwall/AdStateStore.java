// Stand-in for the offer-wall client's per-offer state (in memory, keyed by ad id).
package com.daldarix.upsdk.rice.os.offerwall;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdStateStore {
    private static final AdStateStore instance = new AdStateStore();
    private final Map<String, Integer> values = new ConcurrentHashMap<String, Integer>();
    private final Map<String, String> adIds = new ConcurrentHashMap<String, String>();

    public static AdStateStore getInstance() {
        return instance;
    }

    public String getAdId(String packageName) {
        return adIds.get(packageName);
    }

    public void putAdId(String packageName, int adId) {
        adIds.put(packageName, String.valueOf(adId));
    }

    public void setDownloadState(String adId, int v) {
        values.put("download:" + adId, v);
    }

    public void setInstallState(String adId, int v) {
        values.put("install:" + adId, v);
    }

    public void setActiveState(String adId, int v) {
        values.put("active:" + adId, v);
    }

    public void setHasUncompletedTask(int adId, int v) {
        values.put("uncompleted:" + adId, v);
    }

    public void setHasCompletedTask(int adId, int v) {
        values.put("completed:" + adId, v);
    }

    public void setDailyLimitFlag(int adId, int v) {
        values.put("daily:" + adId, v);
    }

    public void setCountLimitFlag(int adId, int v) {
        values.put("count:" + adId, v);
    }

    int getActiveState(int adId) {
        return get("active:" + adId);
    }

    int getHasUncompletedTask(int adId) {
        return get("uncompleted:" + adId);
    }

    int getDailyLimitFlag(int adId) {
        return get("daily:" + adId);
    }

    int getCountLimitFlag(int adId) {
        return get("count:" + adId);
    }

    private int get(String key) {
        Integer v = values.get(key);
        return v == null ? 0 : v;
    }
}
