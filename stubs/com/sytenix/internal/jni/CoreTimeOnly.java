package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core time of day (the core library is not available), written as ISO-8601. */
public class CoreTimeOnly {
    private final short mHour;
    private final short mMinute;
    private final short mSecond;

    public CoreTimeOnly(short hour, short minute, short second) {
        this.mHour = hour;
        this.mMinute = minute;
        this.mSecond = second;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", mHour, mMinute, mSecond);
    }
}
