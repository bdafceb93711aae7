package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core sync-geodatabase parameters (the core library is not available): the values it was given, kept. */
public class CoreSyncGeodatabaseParameters {
    private CoreSyncDirection mGeodatabaseSyncDirection = CoreSyncDirection.BIDIRECTIONAL;
    private CoreVector mLayerOptions = new CoreVector(CoreElementType.CLIENTREFERENCE);
    private boolean mKeepGeodatabaseDeltas = false;
    private boolean mReconcileBranchVersion = false;
    private boolean mRollbackOnFailure = false;

    public CoreSyncGeodatabaseParameters() {
    }

    public CoreSyncDirection getGeodatabaseSyncDirection() {
        return mGeodatabaseSyncDirection;
    }

    public void setGeodatabaseSyncDirection(CoreSyncDirection value) {
        this.mGeodatabaseSyncDirection = value;
    }

    public CoreVector getLayerOptions() {
        return mLayerOptions;
    }

    public boolean getKeepGeodatabaseDeltas() {
        return mKeepGeodatabaseDeltas;
    }

    public void setKeepGeodatabaseDeltas(boolean value) {
        this.mKeepGeodatabaseDeltas = value;
    }

    public boolean getReconcileBranchVersion() {
        return mReconcileBranchVersion;
    }

    public void setReconcileBranchVersion(boolean value) {
        this.mReconcileBranchVersion = value;
    }

    public boolean getRollbackOnFailure() {
        return mRollbackOnFailure;
    }

    public void setRollbackOnFailure(boolean value) {
        this.mRollbackOnFailure = value;
    }
}
