package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreVoiceGuidanceType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreVoiceGuidanceType {
    APPROACHINGDESTINATION(0),
    APPROACHINGMANEUVER(1),
    ATMANEUVER(2);

    private final int mValue;

    CoreVoiceGuidanceType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreVoiceGuidanceType fromValue(int value) {
        for (CoreVoiceGuidanceType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreVoiceGuidanceType.values()");
    }
}
