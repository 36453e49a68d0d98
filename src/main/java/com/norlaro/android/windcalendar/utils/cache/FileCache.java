package com.norlaro.android.windcalendar.utils.cache;

import android.content.Context;
import android.os.Environment;

import com.norlaro.android.windcalendar.utils.common.FilePathUtil;
import com.norlaro.android.windcalendar.utils.net.NetworkUtil;

import java.io.File;
import java.io.IOException;

public class FileCache {

    private Context context;

    public FileCache(Context context) {
        this.context = context;
    }

    /**
     * Returns the cached text or null. A missing file, a path that is not a regular file, an age
     * below zero or a stale entry all give null. An entry is fresh while its age in
     * milliseconds is below expireMillis.
     */
    public String readCache(String key, long expireMillis) {
        if (key == null) {
            return null;
        }
        String path = FilePathUtil.getFilePath(key);
        File cacheFile = new File(path);
        if (!cacheFile.exists() || !cacheFile.isFile()) {
            return null;
        }
        long now = System.currentTimeMillis();
        long lastModify = cacheFile.lastModified();
        long deltaMills = now - lastModify;
        // A modification time later than the clock counts as a miss rather than as fresh.
        if (deltaMills < 0) {
            return null;
        }
        // with network type 0 the cached file is used regardless of its age
        if (NetworkUtil.getNetworkType(context) == 0 || deltaMills < expireMillis) {
            try {
                return TextFiles.readFile(cacheFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Nothing is written when the storage path is null. Write errors are printed, never thrown.
     */
    public void writeCache(String key, String value) {
        if (StoragePaths.externalStorageDir != null) {
            File baseDir = new File(StoragePaths.externalStorageDir);
            if (!baseDir.exists() && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                baseDir.mkdirs();
            }
            File file = new File(FilePathUtil.getFilePath(key));
            try {
                TextFiles.writeFile(file, value);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
