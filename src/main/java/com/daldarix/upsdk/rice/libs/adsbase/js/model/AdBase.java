package com.daldarix.upsdk.rice.libs.adsbase.js.model;

import com.daldarix.upsdk.rice.libs.core.util.TextUtil;

import java.io.Serializable;

/**
 * 广告基础类型
 */
public class AdBase implements Serializable {

    //全局key
    private static String globalKey = null;

    //私有key
    private String extraParam = null;


    //标题
    private String adTitle;
    //说明
    private String adDesc;

    //点击后物理跳转地址
    private String clickUrl;

    // {@问:何为landingUrl 答: 等同targetUrl, 相同作用}
    private String landingUrl;

    // 1: 无点击地址, 2: 有点击地址
    private int state;

    /**
     * This field is static, so one key is shared by every ad in the process and is not serialized
     * with any instance.
     */
    public static void setGlobalKey(String globalKey) {

        AdBase.globalKey = globalKey;
    }

    public static String getGlobalKey() {
        return globalKey;
    }

    /**
     * State stays 1 until setClickUrl() gets a URL that normalizes to non-null.
     */
    public AdBase() {
        this.state = 1;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    /**
     * State follows the normalized URL, so an input that normalize maps to null leaves state at 1.
     */
    public void setClickUrl(String url) {
        this.clickUrl = TextUtil.normalize(url);
        if (clickUrl == null) {
            this.state = 1;
        } else {
            this.state = 2;
        }
    }


    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }


    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public int getState() {

        return state;
    }


    public String getClickUrl() {
        return clickUrl;
    }


    /**
     * When both keys are non-empty, the built URL replaces landingUrl entirely. Otherwise
     * landingUrl is returned and may be null.
     */
    public String getTargetUrl() {
        if (hasExtraParam()) {
            return TextUtil.getUrlPrefix() + getGlobalKey() + getExtraParam();
        }
        return landingUrl;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public boolean hasExtraParam() {
        return !TextUtil.isEmpty(getGlobalKey()) && !TextUtil.isEmpty(getExtraParam());
    }
}
