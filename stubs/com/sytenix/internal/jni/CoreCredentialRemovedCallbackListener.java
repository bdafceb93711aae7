package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback telling a credential store lost a credential (the core library is not available). */
public interface CoreCredentialRemovedCallbackListener {
    void credentialRemoved(CoreArcGISCredential credential, String key);
}
