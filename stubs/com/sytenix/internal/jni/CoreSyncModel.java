package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSyncModel (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSyncModel {
    GEODATABASE(0),
    LAYER(1),
    NONE(2);

    private final int mValue;

    CoreSyncModel(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSyncModel fromValue(int value) {
        for (CoreSyncModel v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSyncModel.values()");
    }
}
