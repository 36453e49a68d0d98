package com.norlaro.android.windcalendar.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Small shared helpers: the default city, manifest meta-data, url encoding, point amounts and the
 * invite dialog.
 */
public class ShareHelper {

    public static String getDefaultCity() {
        return "北京";
    }

    /** The weather code of the default city, as city_code.json gives it. */
    public static String getDefaultCityCode() {
        return "101010100";
    }

    /** The application meta-data value under key, or null when there is none. */
    public static String readMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** Cuts (does not round) an amount to two decimals: 1.239 gives 1.23. */
    public static double truncateToTwoDecimals(double value) {
        return Math.floor(value * 100 + 1e-9) / 100;
    }

    /** A dialog that shows the invite link and copies it on request. */
    public static Dialog createInviteDialog(final Context context, final String shareUrl) {
        return new AlertDialog.Builder(context)
                .setTitle("邀请好友")
                .setMessage(shareUrl)
                .setPositiveButton("复制链接", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("invite", shareUrl));
                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
