package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility network source (the core library is not available): the values it was given, kept. */
public class CoreUtilityNetworkSource {
    private CoreArray mAssetGroups;
    private CoreArcGISFeatureTable mFeatureTable;
    private String mName;
    private int mSourceId;
    private CoreUtilityNetworkSourceType mSourceType;
    private CoreUtilityNetworkSourceUsageType mSourceUsageType;

    public CoreArray getAssetGroups() {
        return mAssetGroups;
    }

    public CoreArcGISFeatureTable getFeatureTable() {
        return mFeatureTable;
    }

    public String getName() {
        return mName;
    }

    public int getSourceId() {
        return mSourceId;
    }

    public CoreUtilityNetworkSourceType getSourceType() {
        return mSourceType;
    }

    public CoreUtilityNetworkSourceUsageType getSourceUsageType() {
        return mSourceUsageType;
    }

    public CoreUtilityAssetGroup getAssetGroup(String arg0) {
        return null;
    }
}
