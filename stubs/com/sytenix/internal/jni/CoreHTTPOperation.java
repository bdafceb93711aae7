package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreHTTPOperation (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreHTTPOperation {
    UNKNOWN(-1),
    GET(0),
    POST(1),
    RAWPOST(2),
    MULTIPARTPOST(3);

    private final int mValue;

    CoreHTTPOperation(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreHTTPOperation fromValue(int value) {
        for (CoreHTTPOperation v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreHTTPOperation.values()");
    }
}
