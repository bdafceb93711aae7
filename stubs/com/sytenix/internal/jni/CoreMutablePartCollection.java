/*
 * Changeable list of parts whose long indexes are cast to int before the ArrayList call, which
 * throws on out-of-range indexes.
 */
package com.sytenix.internal.jni;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's native core changeable list of parts (the core library is not available). */
public class CoreMutablePartCollection {
    final List<CoreMutablePart> mParts = new ArrayList<>();
    private final CoreSpatialReference mSpatialReference;

    public CoreMutablePartCollection(CoreSpatialReference spatialReference) {
        this.mSpatialReference = spatialReference;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public long getSize() {
        return mParts.size();
    }

    public CoreMutablePart getPart(long index) {
        return mParts.get((int) index);
    }

    public void setPart(long index, CoreMutablePart part) {
        mParts.set((int) index, part);
    }

    public void insertPart(long index, CoreMutablePart part) {
        mParts.add((int) index, part);
    }

    public void removePart(long index) {
        mParts.remove((int) index);
    }
}
