package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback telling a credential store was emptied (the core library is not available). */
public interface CoreAllCredentialsRemovedCallbackListener {
    void allCredentialsRemoved();
}
