/*
 * Holds the five sync options as plain fields with no checks; a new instance starts with false
 * flags and a null option and direction.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core offline map sync parameters (the core library is not available): the values it was given, kept. */
public class CoreOfflineMapSyncParameters {
    private boolean mKeepGeodatabaseDeltas;
    private CorePreplannedScheduledUpdatesOption mPreplannedScheduledUpdatesOption;
    private boolean mReconcileBranchVersion;
    private boolean mRollbackOnFailure;
    private CoreSyncDirection mSyncDirection;

    public CoreOfflineMapSyncParameters() {
    }

    public boolean getKeepGeodatabaseDeltas() {
        return mKeepGeodatabaseDeltas;
    }

    public void setKeepGeodatabaseDeltas(boolean value) {
        this.mKeepGeodatabaseDeltas = value;
    }

    public CorePreplannedScheduledUpdatesOption getPreplannedScheduledUpdatesOption() {
        return mPreplannedScheduledUpdatesOption;
    }

    public void setPreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption value) {
        this.mPreplannedScheduledUpdatesOption = value;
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

    public CoreSyncDirection getSyncDirection() {
        return mSyncDirection;
    }

    public void setSyncDirection(CoreSyncDirection value) {
        this.mSyncDirection = value;
    }
}
