/*
 * register drops the previous observer first, then watches the external images table and its
 * descendants. unregister detaches through the context stored in the observer. onChange runs on
 * the main looper, looks only at the newest row by date added, and remembers its id so repeated
 * notices for one image report it once.
 */
package com.daldarix.upsdk.tasks;

import android.content.ContentUris;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store for new images whose file name says screenshot and hands their content
 * uri to the listener. One observer is registered at a time.
 */
public class ScreenshotObserver extends ContentObserver {

	public interface ScreenshotListener {
		void onScreenshotTaken(String path);
	}

	private static ScreenshotObserver observer;
	private Context context;
	private ScreenshotListener listener;
	/**
	 * Id of the last reported image; -1 means nothing has been reported yet.
	 */
	private long lastId = -1;

	private ScreenshotObserver(Context context, ScreenshotListener listener) {
		super(new Handler(Looper.getMainLooper()));
		this.context = context.getApplicationContext();
		this.listener = listener;
	}

	public static synchronized void register(Context context, ScreenshotListener listener) {
		// Unregistering first means a second register call never leaves an old observer still
		// firing into an old listener.
		unregister();
		observer = new ScreenshotObserver(context, listener);
		context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
	}

	public static synchronized void unregister() {
		if (observer != null) {
			observer.context.getContentResolver().unregisterContentObserver(observer);
			observer = null;
		}
	}

	@Override
	public void onChange(boolean selfChange, Uri uri) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME }, null, null,
					MediaStore.Images.Media.DATE_ADDED + " DESC");
			if (cursor != null && cursor.moveToFirst()) {
				long id = cursor.getLong(0);
				String name = cursor.getString(1);
				// Only the newest row is checked, so a change that adds a non-screenshot image, or
				// one that repeats the last id, is ignored. Example: a new "Screenshot_01.png"
				// with id 57 is reported and sets lastId to 57. A later notice for that same row
				// finds 57 again and reports nothing.
				if (id != lastId && name != null && name.toLowerCase().contains("screenshot")) {
					lastId = id;
					listener.onScreenshotTaken(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString());
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
