package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core ArcGIS credential (the core library is not available):
 * the base of the credential kinds, each kept with the server URL it is for.
 */
public abstract class CoreArcGISCredential {
    private final String mUrl;

    protected CoreArcGISCredential(String url) {
        this.mUrl = url;
    }

    public String getURL() {
        return mUrl;
    }
}
