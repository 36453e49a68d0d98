package com.daldarix.upsdk.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;

import com.daldarix.upsdk.net.http.NetUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from the network on a small pool and keeps them in memory. load returns the cached
 * drawable at once, or null and hands the drawable to the listener when it arrives.
 */
public class ImageLoader {
	public interface ImageListener {
		void onImageLoaded(Drawable drawable, String url);
	}

	private Context context;
	private LruCache<String, Drawable> cache = new LruCache<String, Drawable>(40);
	private ExecutorService executor = Executors.newFixedThreadPool(3);
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	public Drawable load(final String url, final ImageListener listener) {
		Drawable cached = cache.get(url);
		if (cached != null) {
			return cached;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] data = NetUtils.get(url);
					Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					if (bitmap == null) {
						return;
					}
					final Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
					cache.put(url, drawable);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							listener.onImageLoaded(drawable, url);
						}
					});
				} catch (Exception e) {
				}
			}
		});
		return null;
	}

	/** Drops the requests not yet started. */
	public void cancelAll() {
		executor.shutdownNow();
		executor = Executors.newFixedThreadPool(3);
	}
}
