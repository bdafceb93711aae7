package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each speech engine ready (the core library is not available). */
public interface CoreSpeechEngineReadyCallbackListener {
    void speechEngineReady(CoreElementReference elementReference);
}
