package com.sytenix.internal.jni;

import java.io.Closeable;

/**
 * Stand-in for the map SDK's native core slot through which the SDK hands an element back to the
 * core (the core library is not available). The stand-in core never asks, so no handle names one.
 */
public class CoreElementReference implements Closeable {
    private CoreElement mValue;

    public static CoreElementReference createCoreElementReferenceFromHandle(long handle) {
        return null;
    }

    public CoreElement getValue() {
        return mValue;
    }

    public void setValue(CoreElement value) {
        this.mValue = value;
    }

    @Override
    public void close() {
    }
}
