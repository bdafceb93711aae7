/*
 * Unlike the native class, no field here is ever set, so getters give null or zero, lookups by
 * name ignore the name and return null, and getRulesAsync returns CoreTask.completed(null).
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility network definition (the core library is not available): the values it was given, kept. */
public class CoreUtilityNetworkDefinition {
    private CoreUtilityNetworkCapabilities mCapabilities;
    private CoreArray mCategories;
    private CoreArray mDomainNetworks;
    private CoreEnvelope mExtent;
    private CoreArray mNetworkAttributes;
    private CoreArrayObservable mNetworkSources;
    private int mSchemaVersion;
    private CoreArray mTerminalConfigurations;

    public CoreUtilityNetworkCapabilities getCapabilities() {
        return mCapabilities;
    }

    public CoreArray getCategories() {
        return mCategories;
    }

    public CoreArray getDomainNetworks() {
        return mDomainNetworks;
    }

    public CoreEnvelope getExtent() {
        return mExtent;
    }

    public CoreArray getNetworkAttributes() {
        return mNetworkAttributes;
    }

    public CoreArrayObservable getNetworkSources() {
        return mNetworkSources;
    }

    public int getSchemaVersion() {
        return mSchemaVersion;
    }

    public CoreArray getTerminalConfigurations() {
        return mTerminalConfigurations;
    }

    public CoreUtilityDomainNetwork getDomainNetwork(String arg0) {
        return null;
    }

    public CoreUtilityNetworkAttribute getNetworkAttribute(String arg0) {
        return null;
    }

    public CoreUtilityNetworkSource getNetworkSource(String arg0) {
        return null;
    }

    public CoreTask getRulesAsync(CoreVector arg0) {
        return CoreTask.completed(null);
    }
}
