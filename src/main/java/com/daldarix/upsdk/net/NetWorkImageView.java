/*
 * An ImageView that fills itself from a URL through one ImageLoader shared by every instance,
 * built by whichever view is constructed first. loadImage shows what the loader returns at once
 * and again when its listener fires, falling back to a resource id when no drawable is available.
 * cancelRequests goes through the same shared loader.
 */
package com.daldarix.upsdk.net;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daldarix.upsdk.net.image.ImageLoader;

/**
 *
 * 使用ImageLoader加载图片，便于管理该图片请求
 *
 */

public class NetWorkImageView extends ImageView {
    private static final String TAG = "NetWorkImageView";
    /**
     * Static, so every view reuses the loader built with the first view's context.
     */
    private static ImageLoader imageLoader;
    private Context context;
    public NetWorkImageView(Context context) {
        super(context);
        init(context);
    }

    public NetWorkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NetWorkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        if (imageLoader == null) {
            imageLoader = new ImageLoader(context);
        }
    }

    public void loadImage(String url, final int defaultResId) {
        if (TextUtils.isEmpty(url)) {
            setImageResource(defaultResId);
        } else {
            // The drawable returned here is applied right away, and the listener applies the later
            // result, so the view can be set twice for one call.
            Drawable d = imageLoader.load(url,new ImageLoader.ImageListener() {
                @Override
                public void onImageLoaded(Drawable drawable, String url) {
                    applyDrawable(drawable,defaultResId);
                }
            });
            applyDrawable(d,defaultResId);
        }
    }

    private void applyDrawable(Drawable d, int defaultResId) {
        if(d != null) {
            setImageDrawable(d);
        }else if(defaultResId != -1){
            setImageResource(defaultResId);
        }
    }

    public void loadImage(String url) {
        loadImage(url, -1);
    }

    /**取消图片请求*/
    public void cancelRequests() {
        // The loader is static, so this acts on the loader shared by all instances of this view.
        imageLoader.cancelAll();
    }
}
