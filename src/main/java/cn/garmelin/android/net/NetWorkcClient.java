/*
 * Runs two kinds of HTTP work off the main thread on one shared pool: streaming a URL's body into
 * a file, and sending a POST with no body and reading the reply as text. Each call builds an
 * AsyncTask whose background step does the network I/O and whose main-thread steps pass progress
 * and results to the caller's callback, which may be null. A download reports percent strings and
 * ends with a boolean. A POST packs the status code and body into a two-element array that picks
 * success or failure. The Context arguments are not used.
 */
package cn.garmelin.android.net;

import android.content.Context;
import android.os.AsyncTask;

import cn.garmelin.android.tools.L;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetWorkcClient {

	public interface DownloadCallback {
		void onProgress(String... values);
		void onComplete(boolean success);
	}
	
	public interface HttpCallback {
		void onSuccess(String response);
		void onFailure(String response);
	}

	/**
	 * Both methods submit to this pool, so at most four requests run at once and any others wait
	 * in its queue.
	 */
	public static ExecutorService executorService = Executors.newFixedThreadPool(4);
	public static void download( Context context, final String url,
			final File file, final DownloadCallback callback) {
		AsyncTask task = new AsyncTask() {
			
			@Override
			protected Object doInBackground(Object[] params) {
				return downloadFile((String[]) params);
			}
			@Override
			protected void onPostExecute(Object result) {
				notifyResult((Boolean) result);
			}
			@Override
			protected void onProgressUpdate(Object[] values) {
				reportProgress((String[]) values);
			}
			protected Boolean downloadFile(String... params) {
				InputStream is = null;
				FileOutputStream os = null;
				HttpURLConnection connection = null;
				try {
					URL urls = new URL(url);
					connection = (HttpURLConnection) urls
							.openConnection();
					connection.setDoInput(true);
					// No request body: with output on, the download would be sent as a POST.
					connection.setDoOutput(false);
					connection.connect();

					is = connection.getInputStream();
					// This is -1 when the reply gives no length, which turns progress reporting
					// off.
					long filesize = connection.getContentLength();

					if (is != null) {
						// Creating the stream truncates any existing file, and this happens only
						// once the connection has produced a stream.
						os = new FileOutputStream(file);
						int bytesRead = -1;
						long totalRead = 0;
						byte[] buffer = new byte[1024];
						while ((bytesRead = is.read(buffer)) != -1) {
							totalRead += bytesRead;
							// progress is reported as a percentage string, when the reply gives its length
							if (filesize > 0) {
								// The multiply comes before the divide so integer division keeps
								// precision, and long math avoids overflow; for a 2048-byte body,
								// the first 1024 bytes give "50".
								publishProgress(new String[]{(int) ((totalRead * 100) / filesize) + ""});
							}
							os.write(buffer, 0, bytesRead);
						}
					}
					if (os != null) {
						os.close();
					}
					if (is != null) {
						is.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception reports false through onComplete, and the finally block still
					// closes both streams and the connection.
					return false;
				} finally {
					try {
						if (os != null) {
							os.close();
						}
						if (is != null) {
							is.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (connection != null) {
						connection.disconnect();
					}
				}
				return true;
			}
			protected void reportProgress(String... values) {
				super.onProgressUpdate(values);
				if (callback != null) {
					callback.onProgress(values);
				}
			}

			protected void notifyResult(Boolean result) {
				super.onPostExecute(result);
				if (callback != null) {
					callback.onComplete(result);
				}
			}
		};
		// The URL is captured from the enclosing method, so the empty-string argument is ignored.
		task.executeOnExecutor(executorService, new String[]{""});
	}
	
	public static void HttpClent(Context context, final String url,
			final HttpCallback callback) {
		  
		new AsyncTask<String, String, String[]> (){
			@Override
			protected String[] doInBackground(String... params) {
				return postRequest(params);
			}
			
			@Override
			protected void onPostExecute(String[] result) {
				handleResponse(result);
			};
			
			protected String[] postRequest(String... params) {
				String[] rets = new String[2];
				HttpURLConnection connection = null;
				try {
					URL urls = new URL(url);
					connection = (HttpURLConnection) urls
							.openConnection();
					connection.setDoInput(true);
					connection.setDoOutput(true);
					connection.setUseCaches(false);
					connection.setRequestMethod("POST");
					connection.connect();
					// The status is kept as text in rets[0], and rets[1] stays null unless the
					// status is 200.
					int HttpResult = connection.getResponseCode();
					rets[0] = HttpResult+"";
					if (HttpURLConnection.HTTP_OK == HttpResult) {
						InputStream inputStream = connection.getInputStream();
						BufferedReader br = null;
						br = new BufferedReader(new InputStreamReader(
								inputStream));
						StringBuilder sb = new StringBuilder();
						String tmpLine;
						// readLine drops line breaks, so a body of "a\nb" is returned as "ab".
						while (null != (tmpLine = br.readLine())) {
							sb.append(tmpLine);
						}
						String retstr = sb.toString();
						rets[1] = retstr;
						br.close();
						inputStream.close();
					} else { 
						L.i("-----Domob---", "HttpURLConnection: "+HttpResult); 
					}
				} catch (Exception e) {
					L.i("-----Domob---", "HttpURLConnection: Exception" +e.getMessage()+e.toString());
					e.printStackTrace();
					// Turning a thrown error into status -1 with its message sends it down the
					// onFailure path.
					rets[0] = -1+"";
					rets[1] = e.getMessage();
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
				return rets;
			}
			
			protected void handleResponse(String[] rets) {
				super.onPostExecute(rets);
				// The status text is parsed back to an int; only 200 reaches onSuccess, so a 201
				// goes to onFailure with a null body.
				int stateCode = Integer.valueOf(rets[0]);
				L.i("-----Domob---", "HttpURLConnection: onPostExecute "+stateCode);
				switch (stateCode) {
				case 200:
					if (callback != null) {
						callback.onSuccess(rets[1]);
					}
					break;
				default:
					if (callback != null) {
						callback.onFailure(rets[1]);
					}
					break;
				}
			};
			
		}.executeOnExecutor(executorService, "");
	}
}
