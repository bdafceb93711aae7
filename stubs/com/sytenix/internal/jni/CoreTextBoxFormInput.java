package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core text box form input (the core library is not available): its kind and the values it was given, kept. */
public class CoreTextBoxFormInput extends CoreTextLengthFormInput {
    public CoreTextBoxFormInput(long minLength, long maxLength) {
        super(minLength, maxLength);
    }

    @Override
    public CoreFormInputType getObjectType() {
        return CoreFormInputType.TEXTBOXFORMINPUT;
    }
}
