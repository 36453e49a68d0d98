package com.daldarix.upsdk.rice.libs.adsbase.js.model;

import com.daldarix.upsdk.rice.libs.adsbase.data.model.AdSource;

/**
 * Plain holder for one ad entry with no checks in its setters, so any field can stay null until it
 * is set.
 */
public class AdSlot {

    private String icon,title,url,description,label;
    private int position;
    private AdSource source;

    private SlotConfig detail;
    private long timestamp;


    private boolean clicked;
    /**
     * A slot starts visible and unclicked, and only setVisible(false) hides it.
     */
    private boolean visible = true;

    public long getTimestamp() {
        return timestamp;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSource(AdSource source) {
        this.source = source;
    }

    public void setDetail(SlotConfig detail) {
        this.detail = detail;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getLabel() {
        return label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isClicked() {
        return clicked;
    }

    public AdSource getSource() {
        return source;
    }

    public SlotConfig getDetail() {
        return detail;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * This gives Object's identity string, so logs show no field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
