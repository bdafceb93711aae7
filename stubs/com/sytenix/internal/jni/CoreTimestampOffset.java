package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core TimestampOffset (the core library is not available): keeps its ISO-8601 text. */
public class CoreTimestampOffset {
    private final String mText;

    public CoreTimestampOffset(String text) {
        this.mText = text;
    }

    @Override
    public String toString() {
        return mText;
    }
}
