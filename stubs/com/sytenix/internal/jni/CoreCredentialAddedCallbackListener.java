package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback telling a credential store gained a credential (the core library is not available). */
public interface CoreCredentialAddedCallbackListener {
    void credentialAdded(CoreArcGISCredential credential, String key);
}
