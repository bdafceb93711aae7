package com.sytenix.internal.jni;

import java.util.Objects;

/**
 * Stand-in for the map SDK's native core step of a horizontal-vertical transformation (the core
 * library is not available): named by well-known id or text, possibly inverted. The stand-in
 * carries no projection engine data, so every step reports its files as missing.
 */
public class CoreHorizontalVerticalTransformationStep {
    private final int mWkid;
    private final String mWkText;
    private final boolean mInverse;

    public CoreHorizontalVerticalTransformationStep(int wkid) {
        this(wkid, "", false);
    }

    public CoreHorizontalVerticalTransformationStep(String wkText) {
        this(0, wkText, false);
    }

    private CoreHorizontalVerticalTransformationStep(int wkid, String wkText, boolean inverse) {
        this.mWkid = wkid;
        this.mWkText = wkText;
        this.mInverse = inverse;
    }

    public int getWkid() {
        return mWkid;
    }

    public String getWkText() {
        return mWkText;
    }

    public boolean isInverse() {
        return mInverse;
    }

    public CoreHorizontalVerticalTransformationStep getInverse() {
        return new CoreHorizontalVerticalTransformationStep(mWkid, mWkText, !mInverse);
    }

    public boolean isMissingProjectionEngineFiles() {
        return true;
    }

    public CoreArray getProjectionEngineFilenames() {
        return CoreArray.createBuilder(CoreElementType.STRING).moveToArray();
    }

    public long getHash() {
        return Objects.hash(mWkid, mWkText, mInverse);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoreHorizontalVerticalTransformationStep
                && getHash() == ((CoreHorizontalVerticalTransformationStep) other).getHash();
    }

    @Override
    public int hashCode() {
        return (int) getHash();
    }
}
