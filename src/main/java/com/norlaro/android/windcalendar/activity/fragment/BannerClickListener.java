/*
 * Bridges the fragment's banner widget to the fragment. A tap opens the tapped banner's item in
 * the browser activity, and each image request goes through the fragment's Volley ImageLoader.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.norlaro.android.windcalendar.activity.UpsBrowserActivity;
import com.norlaro.android.windcalendar.activity.entity.MenuItem;
import com.norlaro.android.windcalendar.weight.BannerListener;

/**
 * A banner tap opens its page in the task-centre browser; banner images load through Volley.
 */
class BannerClickListener implements BannerListener {
    final UpsZhuanFragment fragment;

    BannerClickListener(UpsZhuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageClick(int position, View view) {
        // position indexes the fragment's bannerItems list directly, so that list must stay in
        // step with the banners shown or get() throws.
        MenuItem item = fragment.bannerItems.get(position);
        Intent intent = new Intent(fragment.activity, UpsBrowserActivity.class);
        intent.putExtra("title", item.getItem_desc());
        intent.putExtra("url", item.getItem_cdn_url());
        fragment.startActivity(intent);
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        // Passing 0 for both the default and error images sets no placeholder while loading and
        // nothing on failure.
        fragment.imageLoader.get(url, ImageLoader.getImageListener(imageView, 0, 0));
    }
}
