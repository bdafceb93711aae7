package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility nearest neighbor (the core library is not available): the values it was given, kept. */
public class CoreUtilityNearestNeighbor {
    private CoreArray mAssetTypes;
    private CoreArray mCategories;
    private CoreUtilityNetworkAttribute mCostNetworkAttribute;
    private int mCount;

    public CoreArray getAssetTypes() {
        return mAssetTypes;
    }

    public CoreArray getCategories() {
        return mCategories;
    }

    public CoreUtilityNetworkAttribute getCostNetworkAttribute() {
        return mCostNetworkAttribute;
    }

    public int getCount() {
        return mCount;
    }

    public static CoreUtilityNearestNeighbor createWithAssetTypes(CoreUtilityNetworkAttribute arg0, int arg1, CoreVector arg2) {
        return null;
    }

    public static CoreUtilityNearestNeighbor createWithCategories(CoreUtilityNetworkAttribute arg0, int arg1, CoreVector arg2) {
        return null;
    }

    public static CoreUtilityNearestNeighbor createWithAssetTypesAndCategories(CoreUtilityNetworkAttribute arg0, int arg1, CoreVector arg2, CoreVector arg3) {
        return null;
    }
}
