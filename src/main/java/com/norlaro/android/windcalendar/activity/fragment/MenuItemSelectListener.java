/*
 * Opens the browser activity for the selected popup entry, passing its title and URL as the title
 * and url extras with the fragment's activity as the intent's context.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.content.Intent;

import com.norlaro.android.windcalendar.activity.UpsBrowserActivity;
import com.norlaro.android.windcalendar.utils.ShareItem;
import com.norlaro.android.windcalendar.utils.SharePopupWindow;

/**
 * An entry of the "more" popup opens its page in the task-centre browser.
 */
class MenuItemSelectListener implements SharePopupWindow.OnItemSelectListener {
    final WindZhuanFragment fragment;

    MenuItemSelectListener(WindZhuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(ShareItem item) {
        Intent intent = new Intent(fragment.activity, UpsBrowserActivity.class);
        intent.putExtra("title", item.getTitle());
        intent.putExtra("url", item.getUrl());
        fragment.startActivity(intent);
    }
}
