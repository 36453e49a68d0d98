/*
 * Each public static method returns one string, which it decodes afresh through
 * StringCipher.decrypt on every call; nothing is cached between calls. Every method in this class
 * passes the same three arguments, so a method differs from the others only by its name. In this
 * document, AppInstallTask logs the result of lookupStringQ, and SignInTask logs the result of
 * lookupStringLowO together with a status number.
 */
package com.daldarix.upsdk.rice.os.df.strings;

import com.daldarix.upsdk.rice.libs.core.crypto.StringCipher;

public class StringConstants {
    public static String lookupStringA() {
        // The key bytes come from getBytes() with no charset, so they are encoded with the
        // platform default charset and built as a new array on each call.
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringB() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringC() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringD() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringE() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringF() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringG() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringH() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringI() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringJ() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringK() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringL() {
        return StringCipher.decrypt("",
                "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringM() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringN() {
        return StringCipher.decrypt("",
                "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringO() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringP() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringQ() {
        // AppInstallTask passes this result to Logger.log when any Throwable escapes its
        // install-or-launch path.
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringR() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringS() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringT() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringU() {
        return StringCipher.decrypt("",
                "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringV() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringW() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringX() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringY() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringZ() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowA() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringMixA() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringMixB() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringMixC() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringMixD() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringMixE() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringMixF() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringMixG() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringMixH() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringMixI() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringMixJ() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringMixK() {
        return StringCipher.decrypt("", "android",
                "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringMixL() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringMixM() {
        return StringCipher.decrypt("",
                "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltA() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltB() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltC() {
        return StringCipher.decrypt("",
                "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltD() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltE() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltF() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltG() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltH() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltI() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltJ() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltK() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltL() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltM() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltN() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltO() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltP() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltQ() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltR() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltS() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltT() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltU() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltV() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltW() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltX() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltY() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringAltZ() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowB() {
        return StringCipher.decrypt("", "android",
                "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowC() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowD() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowE() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowF() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowG() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowH() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowI() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowJ() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowK() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowL() {
        return StringCipher.decrypt("", "android",
                "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowM() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowN() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowO() {
        // SignInTask passes this result to Logger.log along with the non-zero status it read from
        // the sign-in response.
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowP() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowQ() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowR() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowS() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowT() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowU() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowV() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowW() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowX() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowY() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String lookupStringLowZ() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String detailMissingMessage() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String detailRequestError() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String detailRequestLabel() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String errorCodeFormat() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String filterResultFormat() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String installCheckFormat() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String limitErrorCodeFormat() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String limitExceededMessage() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String limitRequestError() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String limitRequestLabel() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String noOffersMessage() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String nullCallbackMessage() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String offerCountFormat() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String parseFailedMessage() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }

    public static String parsedCountFormat() {
        return StringCipher.decrypt("", "android", "KEY_PLACEHOLDER".getBytes());
    }
}
