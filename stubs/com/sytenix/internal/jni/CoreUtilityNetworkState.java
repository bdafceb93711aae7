package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility network state (the core library is not available): the values it was given, kept. */
public class CoreUtilityNetworkState {
    private boolean mHasDirtyAreas;
    private boolean mHasErrors;
    private boolean mIsNetworkTopologyEnabled;

    public CoreUtilityNetworkState(boolean hasDirtyAreas, boolean hasErrors, boolean isNetworkTopologyEnabled) {
        this.mHasDirtyAreas = hasDirtyAreas;
        this.mHasErrors = hasErrors;
        this.mIsNetworkTopologyEnabled = isNetworkTopologyEnabled;
    }

    public boolean getHasDirtyAreas() {
        return mHasDirtyAreas;
    }

    public boolean getHasErrors() {
        return mHasErrors;
    }

    public boolean isNetworkTopologyEnabled() {
        return mIsNetworkTopologyEnabled;
    }
}
