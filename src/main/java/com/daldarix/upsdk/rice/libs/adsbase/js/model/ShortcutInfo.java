package com.daldarix.upsdk.rice.libs.adsbase.js.model;

import com.daldarix.upsdk.rice.libs.core.util.TextUtil;

public class ShortcutInfo {

    /**
     * This default stays when setShortcutType() gets a value that normalizes to null.
     */
    private String shortcutType = "网页快捷方式";
    private String title;
    private String subtitle;
    private String packageName;
    private String actionUrl;
    private String iconUrl;
    private String category;

    public String getShortcutType() {
        return shortcutType;
    }

    /**
     * A value that normalizes to null is ignored. If normalize throws, the raw argument is stored
     * anyway.
     */
    public void setShortcutType(String shortcutType) {
        try {
            shortcutType = TextUtil.normalize(shortcutType);
            if (shortcutType == null) {
                return;
            }
        } catch (Throwable e) {

        }
        this.shortcutType = shortcutType;

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = TextUtil.normalize(title);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = TextUtil.normalize(subtitle);
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = TextUtil.normalize(packageName);
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = TextUtil.normalize(actionUrl);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = TextUtil.normalize(iconUrl);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = TextUtil.normalize(category);
    }

    /**
     * The length check also rejects an empty string that normalize may pass through.
     */
    public boolean hasTitle() {
        return this.title != null && this.title.length() > 0;
    }

}
