/*
 * Holds the external storage root path, read once when the class is first loaded.
 */
package com.norlaro.android.windcalendar.utils.cache;

import android.os.Environment;

public class StoragePaths {

    public static final String externalStorageDir = Environment.getExternalStorageDirectory().getPath();

}
