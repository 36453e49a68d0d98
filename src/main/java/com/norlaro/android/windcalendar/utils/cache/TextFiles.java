/*
 * Reads and writes whole text files, closing each stream in a finally block so it is released even
 * when I/O fails; the IOException still reaches the caller.
 */
package com.norlaro.android.windcalendar.utils.cache;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TextFiles {

    public static String readFile(File file) throws IOException {
        InputStream input = null;
        try {
            input = new FileInputStream(file);
            return readStream(input);
        } finally {
            if (input != null) {
                input.close();
            }
        }
    }

    /**
     * Lines are decoded with the platform default charset and each is rejoined with "\r\n", so
     * "a\nb" reads back as "a\r\nb\r\n" and an empty stream gives "".
     */
    public static String readStream(InputStream in) throws IOException {
        StringBuffer total = new StringBuffer();
        BufferedReader r = null;
        try {
            r = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = r.readLine()) != null) {
                total.append(line).append("\r\n");
            }
        } finally {
            if (r != null) {
                r.close();
            }
        }
        return total.toString();
    }

    public static void writeFile(File file, String content) throws IOException {
        DataOutputStream outStream = null;
        try {
            outStream = new DataOutputStream(new FileOutputStream(file));
            // A FileOutputStream opened without append replaces any earlier content; getBytes
            // encodes with the default charset, the same one readStream decodes with.
            outStream.write(content.getBytes());
        } finally {
            if (outStream != null) {
                outStream.close();
            }
        }
    }
}
