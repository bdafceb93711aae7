package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core text area form input (the core library is not available): its kind and the values it was given, kept. */
public class CoreTextAreaFormInput extends CoreFormInput {
    private final long mMinLength;
    private final long mMaxLength;

    public CoreTextAreaFormInput(long minLength, long maxLength) {
        this.mMinLength = minLength;
        this.mMaxLength = maxLength;
    }

    @Override
    public CoreFormInputType getObjectType() {
        return CoreFormInputType.TEXTAREAFORMINPUT;
    }

    public long getMinLength() {
        return mMinLength;
    }

    public long getMaxLength() {
        return mMaxLength;
    }
}
