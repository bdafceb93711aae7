package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each message received (the core library is not available). */
public interface CoreMessageReceivedCallbackListener {
    void messageReceived(CoreIPSInfoMessage iPSInfoMessage);
}
