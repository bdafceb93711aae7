package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core attachments popup element (the core library is not available): the values it was given, kept. */
public class CoreAttachmentsPopupElement extends CorePopupElement {
    private CorePopupElementType mObjectType;

    public CorePopupElementType getObjectType() {
        return mObjectType;
    }
}
