package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core time reference (the core library is not available): the values it was given, kept. */
public class CoreTimeReference {
    private boolean mRespectsDaylightSavings;
    private String mTimeZone;

    public CoreTimeReference(boolean respectsDaylightSavings, String timeZone) {
        this.mRespectsDaylightSavings = respectsDaylightSavings;
        this.mTimeZone = timeZone;
    }

    public boolean getRespectsDaylightSavings() {
        return mRespectsDaylightSavings;
    }

    public String getTimeZone() {
        return mTimeZone;
    }
}
