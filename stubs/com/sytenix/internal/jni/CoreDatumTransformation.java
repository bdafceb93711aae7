package com.sytenix.internal.jni;

import java.util.Objects;

/**
 * Stand-in for the map SDK's native core datum transformation (the core library is not
 * available): a named transformation between two spatial references. The stand-in carries no
 * projection engine data, so every transformation reports its files as missing.
 */
public abstract class CoreDatumTransformation {
    private final String mName;
    private final CoreSpatialReference mInputSpatialReference;
    private final CoreSpatialReference mOutputSpatialReference;

    protected CoreDatumTransformation(String name, CoreSpatialReference inputSpatialReference,
            CoreSpatialReference outputSpatialReference) {
        this.mName = name;
        this.mInputSpatialReference = inputSpatialReference;
        this.mOutputSpatialReference = outputSpatialReference;
    }

    public abstract CoreDatumTransformationType getObjectType();

    public abstract CoreDatumTransformation getInverse();

    public String getName() {
        return mName;
    }

    public CoreSpatialReference getInputSpatialReference() {
        return mInputSpatialReference;
    }

    public CoreSpatialReference getOutputSpatialReference() {
        return mOutputSpatialReference;
    }

    public boolean isMissingProjectionEngineFiles() {
        return true;
    }

    public long getHash() {
        return Objects.hash(mName, mInputSpatialReference, mOutputSpatialReference);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && getHash() == ((CoreDatumTransformation) other).getHash();
    }

    @Override
    public int hashCode() {
        return (int) getHash();
    }
}
