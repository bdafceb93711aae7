package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core attachments form input (the core library is not
 * available): the base of the inputs, telling which kind it is.
 */
public class CoreAttachmentsFormInput {
    private final CoreAttachmentsFormInputType mObjectType;

    CoreAttachmentsFormInput(CoreAttachmentsFormInputType objectType) {
        this.mObjectType = objectType;
    }

    public CoreAttachmentsFormInputType getObjectType() {
        return mObjectType;
    }
}
