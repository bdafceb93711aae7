package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreOnlineOnlyServicesOption (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreOnlineOnlyServicesOption {
    EXCLUDE(0),
    INCLUDE(1),
    USEAUTHOREDSETTINGS(2);

    private final int mValue;

    CoreOnlineOnlyServicesOption(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreOnlineOnlyServicesOption fromValue(int value) {
        for (CoreOnlineOnlyServicesOption v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreOnlineOnlyServicesOption.values()");
    }
}
