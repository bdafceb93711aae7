package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core form inputs that take text of a length range (the core library is not available): the lengths they were given, kept. */
public abstract class CoreTextLengthFormInput extends CoreFormInput {
    private final long mMinLength;
    private final long mMaxLength;

    protected CoreTextLengthFormInput(long minLength, long maxLength) {
        this.mMinLength = minLength;
        this.mMaxLength = maxLength;
    }

    public long getMinLength() {
        return mMinLength;
    }

    public long getMaxLength() {
        return mMaxLength;
    }
}
