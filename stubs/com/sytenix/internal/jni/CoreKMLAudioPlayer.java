package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML audio player (the core library is not available): the sound source it was given, kept. */
public class CoreKMLAudioPlayer {
    private final String mAudioSource;

    public CoreKMLAudioPlayer(String audioSource) {
        this.mAudioSource = audioSource;
    }

    public String getAudioSource() {
        return mAudioSource;
    }
}
