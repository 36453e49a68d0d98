package com.norlaro.android.windcalendar.utils;

import android.content.Context;

import com.norlaro.android.windcalendar.utils.cache.TextFiles;

import java.io.IOException;

public class AssetReader {

    /** The whole asset as text, or null when it can't be read. */
    public static String readAssetText(Context context, String name) {
        try {
            return TextFiles.readStream(context.getAssets().open(name));
        } catch (IOException e) {
            return null;
        }
    }
}
