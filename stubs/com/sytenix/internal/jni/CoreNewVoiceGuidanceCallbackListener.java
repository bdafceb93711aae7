package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each new voice guidance (the core library is not available). */
public interface CoreNewVoiceGuidanceCallbackListener {
    void newVoiceGuidance(CoreVoiceGuidance voiceGuidance);
}
