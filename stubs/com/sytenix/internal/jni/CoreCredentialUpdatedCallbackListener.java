package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback telling a stored credential changed (the core library is not available). */
public interface CoreCredentialUpdatedCallbackListener {
    void credentialUpdated(CoreArcGISCredential credential, String key);
}
