package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFormTextFormat (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFormTextFormat {
    MARKDOWN(0),
    PLAINTEXT(1);

    private final int mValue;

    CoreFormTextFormat(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFormTextFormat fromValue(int value) {
        for (CoreFormTextFormat v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFormTextFormat.values()");
    }
}
