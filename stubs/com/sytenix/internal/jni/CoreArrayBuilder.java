package com.sytenix.internal.jni;

import java.io.Closeable;

/**
 * Stand-in for the map SDK's native core array builder (the core library is not available):
 * collects elements, then hands them over as a {@link CoreArray}.
 */
public class CoreArrayBuilder implements Closeable {
    private CoreArray mArray;

    CoreArrayBuilder(CoreElementType valueType) {
        this.mArray = new CoreArray(valueType);
    }

    public void add(CoreElement element) {
        mArray.mElements.add(element);
    }

    public CoreArray moveToArray() {
        CoreArray array = mArray;
        mArray = new CoreArray(array.getValueType());
        return array;
    }

    public void dispose() {
    }

    @Override
    public void close() {
        dispose();
    }
}
