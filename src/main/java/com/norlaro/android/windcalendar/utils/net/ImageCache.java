/*
 * In-memory bitmap cache that Volley's ImageLoader checks by key before fetching and fills after
 * decoding.
 */
package com.norlaro.android.windcalendar.utils.net;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

class ImageCache implements ImageLoader.ImageCache {


    final VolleyManager owner;

    private final LruCache<String, Bitmap> cache;

    ImageCache(VolleyManager owner) {
        this.owner = owner;
        // LruCache counts entries by default, so at most 20 bitmaps are kept whatever their size;
        // the least recently used one is evicted first.
        cache = new LruCache<>(20);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
