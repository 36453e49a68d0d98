package com.norlaro.android.windcalendar.utils.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class DeviceInfo {



    private static DeviceInfo instance;
    private static TelephonyManager telephonyManager;
    private static PackageManager packageManager;
    private static Context context;
    private static String deviceId;

    private static int counter = 0;

    private DeviceInfo() {
    }


    public static DeviceInfo getInstance(Context context) {
        // Only the first context passed is kept; later calls ignore their argument.
        if (DeviceInfo.context == null) {
            DeviceInfo.context = context;
        }
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) DeviceInfo.context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            packageManager = DeviceInfo.context.getPackageManager();
        }

        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }


    /**
     * Returns the unique device ID.
     * for example,the IMEI for GSM and the MEID or ESN for CDMA phones
     * everytime else is null
     */
    public static String getDeviceId() {
        if (deviceId == null) {
            // Needs getInstance() to have run first, or telephonyManager is null. A null result is
            // not cached and is queried again next call.
            deviceId = telephonyManager.getDeviceId();
        }
        return deviceId;
    }


}
