/*
 * Hashes a string's bytes, taken in the platform default charset, with MD5 and returns the digest
 * as lowercase hex. Returns an empty string if MD5 is unavailable.
 */
package com.norlaro.android.windcalendar.utils.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {


    public static String md5Hex(String string) {
        String md5 = "";
        try {
            MessageDigest md5Digest = java.security.MessageDigest.getInstance("MD5");
            md5Digest.update(string.getBytes());
            byte[] byteData = md5Digest.digest();

            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < byteData.length; i++) {
                // Java bytes are signed, so -1 becomes 255 (ff). Values below 16 get a leading
                // zero, so 10 gives 0a and every byte yields exactly two characters.
                int value = byteData[i];
                if (value < 0)
                    value += 256;
                if (value < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(value));
            }
            md5 = sb.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return md5;
    }
}
