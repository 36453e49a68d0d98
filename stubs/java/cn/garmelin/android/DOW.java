// Stand-in for the DOW offer-wall SDK (cn.garmelin.android.DOW): a plain ad service whose lists,
// details and app files come from the backend stand-in (HTTP through HostRewriter.rewrite).
package cn.garmelin.android;

import android.content.Context;

import cn.garmelin.android.listener.DataListener;
import cn.garmelin.android.listener.DownloadListener;
import cn.garmelin.android.net.NetWorkcClient;

import com.norlaro.android.windcalendar.utils.net.HostRewriter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DOW {
    static final String BASE = "http://api.dow-ads.example/dow/";
    private static DOW instance;
    private final Context context;
    private DownloadListener downloadListener;
    private final Map<Integer, String> urls = new HashMap<Integer, String>();

    private DOW(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DOW getInstance(Context context) {
        if (instance == null) {
            instance = new DOW(context);
        }
        return instance;
    }

    public void onAOWLaunch() {
    }

    public void onAOWExit() {
    }

    public void onResume(Context context) {
    }

    public void getNormalAdList(Context context, int page, DataListener listener) {
        getList("list/normal?page=" + page, listener);
    }

    public void getReopenAdList(Context context, int page, DataListener listener) {
        getList("list/reopen?page=" + page, listener);
    }

    public void getAdDetail(Context context, int id, final DataListener listener) {
        post("detail?id=" + id, listener, new NetWorkcClient.HttpCallback() {
            public void onSuccess(String response) {
                try {
                    listener.onResponse(remember(toMap(new JSONObject(response).getJSONObject("data"))));
                } catch (Exception e) {
                    listener.onError(e.toString());
                }
            }

            public void onFailure(String response) {
                listener.onError(String.valueOf(response));
            }
        });
    }

    public void registerDownLoadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    /** Downloads the ad's app file, reporting start, progress (in percent of 100) and the end. */
    public void download(Context context, final int adId, String pkgName) {
        final DownloadListener listener = downloadListener;
        String url = urls.get(adId);
        if (url == null) {
            if (listener != null) listener.onDownloadFailed(adId, pkgName);
            return;
        }
        if (listener != null) listener.onDownloadStart(adId);
        NetWorkcClient.download(context, HostRewriter.rewrite(url), new File(context.getCacheDir(), pkgName + ".apk"),
                new NetWorkcClient.DownloadCallback() {
                    public void onProgress(String... values) {
                        if (listener != null) listener.onProgressChange(adId, 100, Long.parseLong(values[0]));
                    }

                    public void onComplete(boolean success) {
                        if (listener == null) return;
                        if (success) listener.onDownloadSuccess(adId);
                        else listener.onDownloadFailed(adId, "DOW");
                    }
                });
    }

    private void getList(String path, final DataListener listener) {
        post(path, listener, new NetWorkcClient.HttpCallback() {
            public void onSuccess(String response) {
                try {
                    JSONArray array = new JSONObject(response).getJSONArray("data");
                    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(remember(toMap(array.getJSONObject(i))));
                    }
                    listener.onResponse(list);
                } catch (Exception e) {
                    listener.onError(e.toString());
                }
            }

            public void onFailure(String response) {
                listener.onError(String.valueOf(response));
            }
        });
    }

    private void post(String path, DataListener listener, NetWorkcClient.HttpCallback callback) {
        NetWorkcClient.HttpClent(context, HostRewriter.rewrite(BASE + path), callback);
    }

    private Map<String, Object> remember(Map<String, Object> ad) {
        if (ad.get("id") instanceof Integer && ad.get("url") != null) {
            urls.put((Integer) ad.get("id"), ad.get("url").toString());
        }
        return ad;
    }

    static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
