package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback asked to create an audio player for a KML tour's sound (the core library is not available). */
public interface CoreCreateAudioPlayerCallbackCallbackListener {
    void createAudioPlayerCallback(String audioSource);
}
