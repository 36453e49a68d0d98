package com.daldarix.upsdk.rice.libs.adsbase.js.model;

import com.daldarix.upsdk.rice.libs.adsbase.AdsStrings;
import com.daldarix.upsdk.rice.libs.adsbase.js.base.render.AdRenderer;
import com.daldarix.upsdk.rice.libs.adsbase.loader.AdLoader;

public class AdPlacement extends AdBase {

    /**
     * Read once when the class loads and shared by all placements.
     */
    public static final String BASE_URL = AdsStrings.getBaseUrl();

    private int minCount;
    private int maxCount;
    private int sortOrder;
    private String placementName;
    private int flags;
    private int retryCount;
    private AdRenderer renderer;
    private int status;

    private AdLoader loader;

    /**
     * The 100 and 0 are overwritten at once by the arguments, so the caller's counts always win.
     * Flags start at 0x11, and status starts at 0, which isActive() treats as inactive.
     */
    public AdPlacement(int minCount, int maxCount) {
        this.maxCount = 100;
        this.minCount = 0;
        this.flags = 0x00000011;
        this.retryCount = 0;
        this.status = 0;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLoader(AdLoader loader) {
        this.loader = loader;
    }

    public void setRenderer(AdRenderer renderer) {
        this.renderer = renderer;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    // 状态为 1~4 时视为有效
    public boolean isActive() {
        // Only statuses 1 to 4 count. The default 0 and every other value are inactive.
        return status == 2 || status == 1 || status == 4 || status == 3;
    }

    public String getPlacementName() {
        return placementName;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getStatus() {
        return status;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getFlags() {
        return flags;
    }

    public AdRenderer getRenderer() {
        return renderer;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public AdLoader getLoader() {
        return loader;
    }

}
