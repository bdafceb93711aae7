package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core offline map updates info (the core library is not available): its values come from the engine, so they stay empty or at their defaults. */
public class CoreOfflineMapUpdatesInfo {
    private CoreOfflineUpdateAvailability mDownloadAvailability = CoreOfflineUpdateAvailability.INDETERMINATE;
    private long mScheduledUpdatesDownloadSize;
    private CoreOfflineUpdateAvailability mUploadAvailability = CoreOfflineUpdateAvailability.INDETERMINATE;
    private boolean mMobileMapPackageReopenRequired;

    public CoreOfflineUpdateAvailability getDownloadAvailability() {
        return mDownloadAvailability;
    }

    public long getScheduledUpdatesDownloadSize() {
        return mScheduledUpdatesDownloadSize;
    }

    public CoreOfflineUpdateAvailability getUploadAvailability() {
        return mUploadAvailability;
    }

    public boolean isMobileMapPackageReopenRequired() {
        return mMobileMapPackageReopenRequired;
    }
}
