/*
 * Unlike the native class, only the two setters store anything, so every other getter gives null,
 * zero or false.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility element (the core library is not available): the values it was given, kept. */
public class CoreUtilityElement {
    private CoreUtilityAssetGroup mAssetGroup;
    private CoreUtilityAssetType mAssetType;
    private double mFractionAlongEdge;
    private CoreGUID mGlobalId;
    private CoreUtilityNetworkSource mNetworkSource;
    private long mObjectId;
    private CoreUtilityTerminal mTerminal;
    private boolean mValid;

    public CoreUtilityAssetGroup getAssetGroup() {
        return mAssetGroup;
    }

    public CoreUtilityAssetType getAssetType() {
        return mAssetType;
    }

    public double getFractionAlongEdge() {
        return mFractionAlongEdge;
    }

    public void setFractionAlongEdge(double value) {
        this.mFractionAlongEdge = value;
    }

    public CoreGUID getGlobalId() {
        return mGlobalId;
    }

    public CoreUtilityNetworkSource getNetworkSource() {
        return mNetworkSource;
    }

    public long getObjectId() {
        return mObjectId;
    }

    public CoreUtilityTerminal getTerminal() {
        return mTerminal;
    }

    public void setTerminal(CoreUtilityTerminal value) {
        this.mTerminal = value;
    }

    public boolean isValid() {
        return mValid;
    }
}
