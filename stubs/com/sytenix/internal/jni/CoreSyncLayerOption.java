package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core sync layer option (the core library is not available): the values it was given, kept. */
public class CoreSyncLayerOption {
    private long mLayerId = 0;
    private CoreSyncDirection mSyncDirection = CoreSyncDirection.BIDIRECTIONAL;

    public CoreSyncLayerOption() {
    }

    public CoreSyncLayerOption(long layerId) {
        this.mLayerId = layerId;
    }

    public CoreSyncLayerOption(long layerId, CoreSyncDirection syncDirection) {
        this.mLayerId = layerId;
        this.mSyncDirection = syncDirection;
    }

    public long getLayerId() {
        return mLayerId;
    }

    public void setLayerId(long value) {
        this.mLayerId = value;
    }

    public CoreSyncDirection getSyncDirection() {
        return mSyncDirection;
    }

    public void setSyncDirection(CoreSyncDirection value) {
        this.mSyncDirection = value;
    }

    public CoreSyncLayerOption clone() {
        CoreSyncLayerOption copy = new CoreSyncLayerOption();
        copy.mLayerId = mLayerId;
        copy.mSyncDirection = mSyncDirection;
        return copy;
    }
}
