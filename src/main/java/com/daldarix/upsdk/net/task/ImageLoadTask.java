/*
 * AsyncTask that fetches and decodes one image off the main thread and sets it on the given
 * ImageView afterwards. A failed fetch or a body that does not decode yields null, which leaves
 * the view unchanged.
 */
package com.daldarix.upsdk.net.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.daldarix.upsdk.net.http.NetUtils;

/**
 * Loads one image into an ImageView.
 */
public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
	private String url;
	private ImageView imageView;

	public ImageLoadTask(String url, ImageView imageView) {
		this.url = url;
		this.imageView = imageView;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		try {
			byte[] data = NetUtils.get(url);
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
