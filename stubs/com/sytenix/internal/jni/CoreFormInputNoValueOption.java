package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFormInputNoValueOption (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFormInputNoValueOption {
    HIDE(0),
    SHOW(1);

    private final int mValue;

    CoreFormInputNoValueOption(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFormInputNoValueOption fromValue(int value) {
        for (CoreFormInputNoValueOption v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFormInputNoValueOption.values()");
    }
}
