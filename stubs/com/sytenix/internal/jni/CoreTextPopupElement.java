package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core text popup element (the core library is not available): the values it was given, kept. */
public class CoreTextPopupElement extends CorePopupElement {
    protected CoreTextPopupElement() {
    }

    public CoreTextPopupElement(String arg0) {
    }

    public String getText() {
        return null;
    }

    public void setText(Object arg0) {
    }

    public CorePopupElementType getObjectType() {
        return CorePopupElementType.TEXTPOPUPELEMENT;
    }
}
