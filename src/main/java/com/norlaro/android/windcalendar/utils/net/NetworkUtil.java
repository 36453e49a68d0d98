package com.norlaro.android.windcalendar.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {


    /**
     * Get network type.
     * 0 for Not connected.
     * 1 for WiFi.
     * 2 for Mobile.
     */
    public static int getNetworkType(Context context) {
        int connectionType = 0;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        // WiFi is checked first, so it wins when both are up.
        NetworkInfo.State state = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        // CONNECTING counts as connected, so the type may be reported before traffic can flow.
        if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
            connectionType = 1;
        } else {
            // A device without a mobile radio (a Wi-Fi-only tablet) has no mobile info.
            NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            state = mobile == null ? null : mobile.getState();
            if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                connectionType = 2;
            }
        }
        return connectionType;
    }
}
