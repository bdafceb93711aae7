package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core media popup element (the core library is not available): the values it was given, kept. */
public class CoreMediaPopupElement extends CorePopupElement {
    public CorePopupElementType getObjectType() {
        return CorePopupElementType.MEDIAPOPUPELEMENT;
    }
}
