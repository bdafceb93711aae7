package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CorePopupStringFieldOption (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CorePopupStringFieldOption {
    UNKNOWN(-1),
    MULTILINE(0),
    RICHTEXT(1),
    SINGLELINE(2);

    private final int mValue;

    CorePopupStringFieldOption(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CorePopupStringFieldOption fromValue(int value) {
        for (CorePopupStringFieldOption v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CorePopupStringFieldOption.values()");
    }
}
