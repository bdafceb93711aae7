package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core fields popup element (the core library is not available): the values it was given, kept. */
public class CoreFieldsPopupElement extends CorePopupElement {
    public CorePopupElementType getObjectType() {
        return CorePopupElementType.FIELDSPOPUPELEMENT;
    }
}
