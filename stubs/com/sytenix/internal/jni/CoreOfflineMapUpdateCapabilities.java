package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core offline map update capabilities (the core library is not available): the values it was given, kept. */
public class CoreOfflineMapUpdateCapabilities {
    private boolean mSupportsScheduledUpdatesForFeatures;
    private boolean mSupportsSyncWithFeatureServices;

    public boolean getSupportsScheduledUpdatesForFeatures() {
        return mSupportsScheduledUpdatesForFeatures;
    }

    public boolean getSupportsSyncWithFeatureServices() {
        return mSupportsSyncWithFeatureServices;
    }
}
