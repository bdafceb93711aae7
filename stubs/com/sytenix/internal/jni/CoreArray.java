package com.sytenix.internal.jni;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's native core array (the core library is not available): a fixed
 * list of elements of one {@link CoreElementType}, filled through {@link #createBuilder}.
 */
public class CoreArray implements Closeable {
    final List<CoreElement> mElements = new ArrayList<>();
    private final CoreElementType mValueType;

    CoreArray(CoreElementType valueType) {
        this.mValueType = valueType;
    }

    public static CoreArrayBuilder createBuilder(CoreElementType valueType) {
        return new CoreArrayBuilder(valueType);
    }

    public CoreElement at(int index) {
        return mElements.get(index);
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

    public void dispose() {
    }

    @Override
    public void close() {
        dispose();
    }
}
