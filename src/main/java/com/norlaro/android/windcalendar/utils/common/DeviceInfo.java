package com.norlaro.android.windcalendar.utils.common;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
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


    /**
     * The device values the server's requests carry (as va to ve): the IMEI, the Android id, the
     * Wi-Fi MAC, an id made from the build fields, the Bluetooth address. A value the system
     * withholds is sent empty.
     */
    public static String getImei(Context context) {
        try {
            getInstance(context);
            String id = getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String mac = wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getMacAddress();
        return mac == null ? "" : mac;
    }

    public static String getPseudoId() {
        return Md5Util.md5Hex(Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT);
    }

    public static String getBluetoothAddress() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            String address = adapter == null ? null : adapter.getAddress();
            return address == null ? "" : address;
        } catch (SecurityException e) {
            return "";
        }
    }
}
