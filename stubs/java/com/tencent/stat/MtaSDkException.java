package com.tencent.stat;

/**
 * Stand-in for Tencent MTA's start failure (the SDK is not served).
 */
public class MtaSDkException extends Exception {

    public MtaSDkException(String message) {
        super(message);
    }
}
