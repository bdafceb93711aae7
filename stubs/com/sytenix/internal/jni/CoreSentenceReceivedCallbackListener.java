package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each sentence received (the core library is not available). */
public interface CoreSentenceReceivedCallbackListener {
    void sentenceReceived(String text);
}
