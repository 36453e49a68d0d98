package com.daldarix.upsdk.rice.libs.common;

import com.daldarix.upsdk.rice.libs.core.crypto.StringCipher;

/**
 * Every getter decrypts its constant again on each call with no caching. All of them pass the same
 * second argument and key bytes.
 */
public class EncryptedStrings {

    public static String getValue01() {
        // getBytes() uses the default charset, which is UTF-8 on Android, so the key bytes depend
        // on it.
        return StringCipher.decrypt("GfoZTyI0ztzBeLvBgW/c48pqoO67B8H6vKEoX8BIKq6ZeBTLVQ6ECw==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue02() {
        return StringCipher.decrypt("GiGM50ASqVbtruKMwjeO+Q==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue03() {
        return StringCipher.decrypt("72yIYsCDmw8YOVyOFQyfxw==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue04() {
        return StringCipher.decrypt("098HFsaIcVTmHs5cVeZRLz4uY5oOw/zQCUB/P0pUw/i5lmdCFohzOw==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue05() {
        return StringCipher.decrypt("+VFtQ594pyoqLLGRoymCezhhrj41jKWv", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue06() {
        return StringCipher.decrypt("YSikp/wugpGyjmXM0IT/Fc7CXRX3jElox12GPAkK+n1fB6RjJ+ZAbw==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue07() {
        return StringCipher.decrypt("yiRvwioPEzdvBmiVEPOYQOW89uQiF4IVrGOAplKD7q0=", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue08() {
        // This is the same ciphertext as getValue12(), so both return the same value. Editing one
        // does not change the other.
        return StringCipher.decrypt("/uoBKqCfzNRMZKaJ80XEFAek8AqHeLTt+CJhvtRZyi1eXZKzPvauYg==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue09() {
        return StringCipher.decrypt("/3WQsefMev5VByTrJW+yGvSIwidGvrr+HbWoD/LwuvdDT1V5f/HqVQ==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue10() {
        return StringCipher.decrypt("YgshwCcjiUUZo4JbouAWbbn7vdH+mclsu/s8k70610gnEKm+bzpgMw==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue11() {
        return StringCipher.decrypt("l2eldxuYtnySYVluA7EDaQ==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue12() {
        // This is identical to getValue08(), so any change must be made in both places if they are
        // meant to match.
        return StringCipher.decrypt("/uoBKqCfzNRMZKaJ80XEFAek8AqHeLTt+CJhvtRZyi1eXZKzPvauYg==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue13() {
        return StringCipher.decrypt("bqOIxgOMhCSUxwzYYhKolJeP0byzcc7MQ071yeN0ZZd30+YnEf9Pzw==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue14() {
        return StringCipher.decrypt("Fg0ONiVY8Vble6ZUAG6q4mlUYVHmj5b7WtF6zz/0ijGiRD4OBYTKBQ==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue15() {
        return StringCipher.decrypt("1heR6C5M+AUyy0f+qJJQiZw3uCHdo+a37WghGU7LtJZxW0CuocGILA==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue16() {
        return StringCipher.decrypt("lV9ZP3J2OEFYse6fcAO1C9PXJPxgQQW7JaRbZ4kwFMqjFwkUaUVXtA==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue17() {
        return StringCipher.decrypt("fCmQYHgVD9q2mj7qMB6Gqbdsp/9OTv+DnNtHT8YZlsnqOVrPTKR7vw==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue18() {
        return StringCipher.decrypt("cgR5MInKr0fPFOLYifncqho/qKuW6+T74fv0wlFkNNOItyWv36LL5g==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue19() {
        // This is the same ciphertext as getValue20(), so both return the same value.
        return StringCipher.decrypt("uR8fSuZagzem33UsJV/MQ0avy5AxO2NsSG28RYzM3oXgknBNMoCBhw==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue20() {
        // This is identical to getValue19(), so the two must be edited together if they are meant
        // to stay equal.
        return StringCipher.decrypt("uR8fSuZagzem33UsJV/MQ0avy5AxO2NsSG28RYzM3oXgknBNMoCBhw==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }

    public static String getValue21() {
        return StringCipher.decrypt("Ko7DK3WR5Xn1JGOZVRwW6FazUGQ0b/iLI9riIIo1psBUVm73GWh9cw==", "android", "STRING_KEY_PLACEHOLDER".getBytes());
    }
}
