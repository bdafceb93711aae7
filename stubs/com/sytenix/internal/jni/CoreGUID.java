package com.sytenix.internal.jni;

import java.util.UUID;

/**
 * Stand-in for the map SDK's native core GUID (the core library is not available): the 128-bit
 * identifier read from its text form; two GUIDs with the same value are equal.
 */
public class CoreGUID {
    private final UUID mValue;

    public CoreGUID(String guid) {
        this.mValue = UUID.fromString(guid.replace("{", "").replace("}", ""));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoreGUID && mValue.equals(((CoreGUID) other).mValue);
    }

    @Override
    public int hashCode() {
        return mValue.hashCode();
    }

    @Override
    public String toString() {
        return mValue.toString();
    }
}
