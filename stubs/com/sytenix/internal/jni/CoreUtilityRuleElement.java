package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility rule element (the core library is not available): the values it was given, kept. */
public class CoreUtilityRuleElement {
    private CoreUtilityAssetGroup mAssetGroup;
    private CoreUtilityAssetType mAssetType;
    private CoreUtilityNetworkSource mNetworkSource;
    private CoreUtilityTerminal mTerminal;

    public CoreUtilityAssetGroup getAssetGroup() {
        return mAssetGroup;
    }

    public CoreUtilityAssetType getAssetType() {
        return mAssetType;
    }

    public CoreUtilityNetworkSource getNetworkSource() {
        return mNetworkSource;
    }

    public CoreUtilityTerminal getTerminal() {
        return mTerminal;
    }
}
