/*
 * Process-wide holder of one Volley request queue and one image loader that shares it. The first
 * getInstance call fixes the application context. The queue's HurlStack passes each URL through a
 * HostRewriter before connecting, so every request added here goes through it.
 */
package com.norlaro.android.windcalendar.utils.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyManager {

    private static VolleyManager instance;
    private static Context appContext;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;


    private VolleyManager(Context context) {
        // The application context is kept rather than the caller's, so the static field doesn't
        // hold on to an activity.
        appContext = context.getApplicationContext();
        // Runs before the image loader is built, because the loader needs the queue.
        requestQueue = getRequestQueue();

        imageLoader = new ImageLoader(requestQueue, new ImageCache(this));
    }


    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }

    /**
     * Synchronized and lazy, though the constructor has normally created the queue already.
     */
    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext(),
                    new HurlStack(new HostRewriter()));
        }
        return requestQueue;
    }


    public ImageLoader getImageLoader() {
        return imageLoader;
    }

}
