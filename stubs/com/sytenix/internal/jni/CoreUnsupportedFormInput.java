package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core unsupported form input (the core library is not available): its kind. */
public class CoreUnsupportedFormInput extends CoreFormInput {

    @Override
    public CoreFormInputType getObjectType() {
        return CoreFormInputType.UNSUPPORTEDFORMINPUT;
    }
}
