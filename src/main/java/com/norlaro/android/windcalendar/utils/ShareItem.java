package com.norlaro.android.windcalendar.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * An entry of a SharePopupWindow: its title, the page it opens and its icon.
 */
public class ShareItem {
    final String title;
    final String url;
    final Drawable icon;

    public ShareItem(Context context, String title, String url, int iconRes) {
        this.title = title;
        this.url = url;
        this.icon = context.getResources().getDrawable(iconRes);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
