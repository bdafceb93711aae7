package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core voice guidance (the core library is not available): the values it was given, kept. */
public class CoreVoiceGuidance {
    private String mText;
    private CoreVoiceGuidanceType mType;

    public CoreVoiceGuidance(String text, CoreVoiceGuidanceType type) {
        this.mText = text;
        this.mType = type;
    }

    public String getText() {
        return mText;
    }

    public CoreVoiceGuidanceType getType() {
        return mType;
    }
}
