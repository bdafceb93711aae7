package com.sytenix.internal.jni;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's native core vector (the core library is not available): a growable
 * list of elements of one {@link CoreElementType} that reports each added and removed element
 * to the callbacks set on it.
 */
public class CoreVector implements Closeable {
    private final List<CoreElement> mElements = new ArrayList<>();
    private final CoreElementType mValueType;
    private CoreElementAddedCallbackListener mAdded;
    private CoreElementRemovedCallbackListener mRemoved;

    public CoreVector(CoreElementType valueType) {
        this.mValueType = valueType;
    }

    public long add(CoreElement element) {
        insert(mElements.size(), element);
        return mElements.size() - 1;
    }

    public void insert(long index, CoreElement element) {
        mElements.add((int) index, element);
        if (mAdded != null) {
            mAdded.elementAdded(index, element);
        }
    }

    public void remove(long index) {
        CoreElement element = mElements.remove((int) index);
        if (mRemoved != null) {
            mRemoved.elementRemoved(index, element);
        }
    }

    public void removeAll() {
        for (int i = mElements.size() - 1; i >= 0; i--) {
            remove(i);
        }
    }

    public CoreElement at(long index) {
        return mElements.get((int) index);
    }

    public long getSize() {
        return mElements.size();
    }

    public CoreElementType getValueType() {
        return mValueType;
    }

    public void setElementAddedCallback(CoreElementAddedCallbackListener listener) {
        this.mAdded = listener;
    }

    public void setElementRemovedCallback(CoreElementRemovedCallbackListener listener) {
        this.mRemoved = listener;
    }

    public void dispose() {
    }

    @Override
    public void close() {
        dispose();
    }
}
