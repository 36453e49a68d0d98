/*
 * get blocks on one HTTP GET and returns the whole body. request runs get on a fresh thread, so a
 * caller on the main thread sees the result only through its Handler. Each failure of get,
 * including a status other than 200, reaches the caller as an exception.
 */
package com.daldarix.upsdk.net.http;

import android.os.Handler;

import com.norlaro.android.windcalendar.utils.net.HostRewriter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET on a worker thread; the handler gets 200 with the body, or 100 when the request fails.
 */
public class NetUtils {

	public static void request(final String url, final Handler handler) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					handler.obtainMessage(200, new String(get(url), "UTF-8")).sendToTarget();
				} catch (Exception e) {
					handler.obtainMessage(100, e.toString()).sendToTarget();
				}
			}
		}).start();
	}

	/** The bytes of url, through the app's backend setting. */
	public static byte[] get(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(HostRewriter.rewrite(url)).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		try {
			// Any status but 200, a 204 or a 404 alike, is thrown as "HTTP <code>" and so arrives
			// at request's handler as what 100.
			if (conn.getResponseCode() != 200) {
				throw new Exception("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			// Runs both after the body is copied and after an exception, so the connection is
			// released on either path.
			conn.disconnect();
		}
	}
}
