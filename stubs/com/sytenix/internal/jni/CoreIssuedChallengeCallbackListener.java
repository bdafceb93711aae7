package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback carrying an authentication challenge (the core library is not available). */
public interface CoreIssuedChallengeCallbackListener {
    void issuedChallenge(CoreArcGISAuthenticationChallenge challenge);
}
