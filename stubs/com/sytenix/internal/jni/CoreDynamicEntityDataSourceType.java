package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreDynamicEntityDataSourceType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreDynamicEntityDataSourceType {
    ARCGISSTREAMSERVICE(0),
    DYNAMICENTITYDATASOURCE(1);

    private final int mValue;

    CoreDynamicEntityDataSourceType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreDynamicEntityDataSourceType fromValue(int value) {
        for (CoreDynamicEntityDataSourceType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDynamicEntityDataSourceType.values()");
    }
}
