package com.sytenix.internal.jni;

import java.io.Closeable;

/**
 * Stand-in for the map SDK's native core iterator (the core library is not available): walks the
 * elements of a {@link CoreArray} from the start, and can start over.
 */
public class CoreIterator implements Closeable {
    private final CoreArray mArray;
    private long mNext;

    CoreIterator(CoreArray array) {
        this.mArray = array;
    }

    public boolean hasNext() {
        return mNext < mArray.getSize();
    }

    public CoreElement next() {
        return mArray.at(mNext++);
    }

    public void reset() {
        mNext = 0;
    }

    public void dispose() {
    }

    @Override
    public void close() {
        dispose();
    }
}
