package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core text area form input (the core library is not available): its kind and the values it was given, kept. */
public class CoreTextAreaFormInput extends CoreTextLengthFormInput {
    public CoreTextAreaFormInput(long minLength, long maxLength) {
        super(minLength, maxLength);
    }

    @Override
    public CoreFormInputType getObjectType() {
        return CoreFormInputType.TEXTAREAFORMINPUT;
    }
}
