package com.sytenix.internal.jni;

import java.io.Closeable;

/**
 * Stand-in for the map SDK's native core observable array (the core library is not available): an
 * array of elements; it keeps the listeners for elements added or removed that the SDK sets.
 */
public class CoreArrayObservable implements Closeable {
    private final CoreArray mArray;
    private CoreElementAddedCallbackListener mElementAdded;
    private CoreElementRemovedCallbackListener mElementRemoved;

    public CoreArrayObservable(CoreElementType valueType) {
        this.mArray = new CoreArray(valueType);
    }

    public CoreElement at(long index) {
        return mArray.at(index);
    }

    public long getSize() {
        return mArray.getSize();
    }

    public void setElementAddedCallback(CoreElementAddedCallbackListener listener) {
        this.mElementAdded = listener;
    }

    public void setElementRemovedCallback(CoreElementRemovedCallbackListener listener) {
        this.mElementRemoved = listener;
    }

    public void dispose() {
    }

    @Override
    public void close() {
        dispose();
    }
}
