package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core offline map update capabilities (the core library is not available): its values come from the engine, so they stay empty or at their defaults. */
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
