package com.norlaro.android.windcalendar.utils.common;

import com.norlaro.android.windcalendar.utils.cache.StoragePaths;

import java.io.File;

public class FilePathUtil {

	/** Cache file for key: its MD5 under the storage folder. */
	public static String getFilePath(String key) {
		return StoragePaths.externalStorageDir + File.separator + Md5Util.md5Hex(key);
	}
}
