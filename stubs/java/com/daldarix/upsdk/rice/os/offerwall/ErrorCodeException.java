// Stand-in for the offer-wall client's server error code failure.
package com.daldarix.upsdk.rice.os.offerwall;

public class ErrorCodeException extends Exception {
    public ErrorCodeException(int code, String format, Object... args) {
        super(format + " " + code);
    }
}
