package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core TimeZoneOffset (the core library is not available): keeps its ISO-8601 text. */
public class CoreTimeZoneOffset {
    private final String mText;

    public CoreTimeZoneOffset(String text) {
        this.mText = text;
    }

    @Override
    public String toString() {
        return mText;
    }
}
