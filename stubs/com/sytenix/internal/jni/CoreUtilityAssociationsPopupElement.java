package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility associations popup element (the core library is not available): the values it was given, kept. */
public class CoreUtilityAssociationsPopupElement extends CorePopupElement {
    public CorePopupElementType getObjectType() {
        return CorePopupElementType.UTILITYASSOCIATIONSPOPUPELEMENT;
    }
}
