/*
 * Thread that fetches the whole apk into memory through NetUtils.get. It then writes the apk to
 * the app's external download folder, named after the url's last path segment, and starts the
 * package installer on that file.
 */
package com.daldarix.upsdk.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daldarix.upsdk.net.http.NetUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Downloads an apk into the app's download folder and opens the installer on it.
 */
public class ApkDownloadTask extends Thread {
	private Context context;
	private String url;

	public ApkDownloadTask(Context context, String url) {
		// The application context outlives the screen that started the download.
		this.context = context.getApplicationContext();
		this.url = url;
	}

	@Override
	public void run() {
		try {
			byte[] data = NetUtils.get(url);
			File file = new File(context.getExternalFilesDir("download"), Uri.parse(url).getLastPathSegment());
			FileOutputStream out = new FileOutputStream(file);
			out.write(data);
			out.close();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			// Required because startActivity is called from a non-Activity context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}
}
