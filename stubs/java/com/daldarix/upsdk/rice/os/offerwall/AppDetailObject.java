// Stand-in for the offer-wall client's offer detail: holds what the detail response parses into it.
package com.daldarix.upsdk.rice.os.offerwall;

import java.io.Serializable;

public class AppDetailObject implements Serializable {
    private final AppSummaryObject summary;
    private String downloadUrl, versionName, iconUrl, description, size, category, author, md5, lastEdit;
    private String[] screenshots;

    public AppDetailObject(AppSummaryObject summary) {
        this.summary = summary;
    }

    public int getAdId() {
        return summary.getAdId();
    }

    public String getPackageName() {
        return summary.getPackageName();
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setScreenshots(String[] screenshots) {
        this.screenshots = screenshots;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setLastEdit(String lastEdit) {
        this.lastEdit = lastEdit;
    }
}
