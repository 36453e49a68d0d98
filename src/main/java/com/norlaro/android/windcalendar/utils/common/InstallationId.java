/*
 * Gives the app a persistent id. On first use it hashes several device values into a file named
 * INSTALLATION in the app's files directory, and later calls return that file's text. getInstance
 * must run before getInstallationId, because the static context it stores is where the file path
 * comes from. The result is cached in a static field.
 */
package com.norlaro.android.windcalendar.utils.common;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class InstallationId {


    private static InstallationId instance;
    /**
     * Only the first context passed is kept; later getInstance calls never replace it.
     */
    private static Context context;
    private static String installationId = null;


    private InstallationId() {
    }

    public static InstallationId getInstance(Context context) {
        if (InstallationId.context == null) {
            InstallationId.context = context;
        }
        if (instance == null) {
            instance = new InstallationId();
        }
        return instance;
    }

    /**
     * Synchronized, so two threads can't both create the file. Any exception is swallowed and the
     * cache stays null, so the caller gets null and the next call tries again.
     */
    public synchronized static String getInstallationId() {
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists())
                    writeInstallationFile(installation, context);
                installationId = readInstallationFile(installation);
            } catch (Exception e) {
            }
        }
        return installationId;
    }


    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // Reads the whole file in one go, with its length cast to int.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    // The id is the MD5 of several device identifiers joined together
    private static void writeInstallationFile(File installation, Context context) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        // Values the system withholds add empty strings, so the id still gets written; the file
        // always holds the hex text of one hash.
        String id = Md5Util.md5Hex(DeviceInfo.getImei(context) + DeviceInfo.getAndroidId(context)
                + DeviceInfo.getMacAddress(context) + DeviceInfo.getPseudoId() + DeviceInfo.getBluetoothAddress());
        out.write(id.getBytes());
        out.close();
    }


}
