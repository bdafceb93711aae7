/*
 * Unlike the native class, no field here is ever set, so getters give null, zero or false, and
 * getTier and getTierGroup ignore the name and return null.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility domain network (the core library is not available): the values it was given, kept. */
public class CoreUtilityDomainNetwork {
    private String mAlias;
    private int mDomainNetworkId;
    private String mName;
    private CoreArray mNetworkSources;
    private CoreUtilitySubnetworkControllerType mSubnetworkControllerType;
    private CoreArray mTierGroups;
    private CoreUtilityTierType mTierType;
    private CoreArray mTiers;
    private boolean mStructureNetwork;

    public String getAlias() {
        return mAlias;
    }

    public int getDomainNetworkId() {
        return mDomainNetworkId;
    }

    public String getName() {
        return mName;
    }

    public CoreArray getNetworkSources() {
        return mNetworkSources;
    }

    public CoreUtilitySubnetworkControllerType getSubnetworkControllerType() {
        return mSubnetworkControllerType;
    }

    public CoreArray getTierGroups() {
        return mTierGroups;
    }

    public CoreUtilityTierType getTierType() {
        return mTierType;
    }

    public CoreArray getTiers() {
        return mTiers;
    }

    public boolean isStructureNetwork() {
        return mStructureNetwork;
    }

    public CoreUtilityTier getTier(String arg0) {
        return null;
    }

    public CoreUtilityTierGroup getTierGroup(String arg0) {
        return null;
    }
}
