// Stand-in for the Dianjoy offer-wall SDK (com.hongbaorl.DevInit): a plain ad service whose lists
// and app files come from the backend stand-in (HTTP through HostRewriter.rewrite).
package com.hongbaorl;

import android.content.Context;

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

public class DevInit {
    static final String BASE = "http://api.dianjoy-ads.example/dianjoy/";
    private static final Map<String, String> urls = new HashMap<String, String>();

    public static void getList(Context context, int page, int size, final GetAdListListener listener) {
        load(context, "list?page=" + page + "&size=" + size, new NetWorkcClient.HttpCallback() {
            public void onSuccess(String response) {
                List list = parse(response);
                if (list != null) listener.getAdListSucceeded(list);
                else listener.getAdListFailed(response);
            }

            public void onFailure(String response) {
                listener.getAdListFailed(String.valueOf(response));
            }
        });
    }

    public static void getTaskAdList(Context context, final GetAdTaskListListener listener) {
        load(context, "tasklist", new NetWorkcClient.HttpCallback() {
            public void onSuccess(String response) {
                List list = parse(response);
                if (list != null) listener.getAdListSucceeded(list);
                else listener.getAdListFailed(response);
            }

            public void onFailure(String response) {
                listener.getAdListFailed(String.valueOf(response));
            }
        });
    }

    /** Downloads the app of the ad with this id; a failure reaches the listener. */
    public static void download(Context context, String adId, AdType type, final OnAddPointsListener listener) {
        String url = urls.get(adId);
        if (url == null) {
            listener.addPointsFailed("no ad " + adId);
            return;
        }
        NetWorkcClient.download(context, HostRewriter.rewrite(url), new File(context.getCacheDir(), adId + ".apk"),
                new NetWorkcClient.DownloadCallback() {
                    public void onProgress(String... values) {
                    }

                    public void onComplete(boolean success) {
                        if (!success) listener.addPointsFailed("download failed");
                    }
                });
    }

    private static void load(Context context, String path, NetWorkcClient.HttpCallback callback) {
        NetWorkcClient.HttpClent(context, HostRewriter.rewrite(BASE + path), callback);
    }

    private static List parse(String response) {
        try {
            JSONArray array = new JSONObject(response).getJSONArray("data");
            List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                HashMap<String, Object> ad = new HashMap<String, Object>();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    ad.put(key, json.opt(key));
                }
                urls.put(json.optString("id"), json.optString("url"));
                list.add(ad);
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
