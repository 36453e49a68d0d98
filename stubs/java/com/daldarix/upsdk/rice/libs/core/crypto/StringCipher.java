// Stand-in for the offer-wall client's string cipher: decodes nothing, hands its input back.
package com.daldarix.upsdk.rice.libs.core.crypto;

public class StringCipher {
    public static String decrypt(String text, String name, byte[] key) {
        return text;
    }
}
