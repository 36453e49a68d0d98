package com.norlaro.android.windcalendar.weight;

import android.view.View;
import android.widget.ImageView;

/**
 * Callbacks of ImageCycleView: a tap on a banner, and loading a banner's image.
 */
public interface BannerListener {
    void onImageClick(int position, View view);

    void displayImage(String url, ImageView imageView);
}
