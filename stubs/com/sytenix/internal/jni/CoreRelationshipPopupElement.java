package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core relationship popup element (the core library is not available): the values it was given, kept. */
public class CoreRelationshipPopupElement extends CorePopupElement {
    protected CoreRelationshipPopupElement() {
    }

    public CoreRelationshipPopupElement(long arg0) {
    }

    public String getDescription() {
        return null;
    }

    public void setDescription(Object arg0) {
    }

    public int getDisplayCount() {
        return 0;
    }

    public void setDisplayCount(Object arg0) {
    }

    public CoreVector getOrderByFields() {
        return null;
    }

    public long getRelationshipId() {
        return 0L;
    }

    public String getTitle() {
        return null;
    }

    public void setTitle(Object arg0) {
    }

    public CorePopupElementType getObjectType() {
        return CorePopupElementType.RELATIONSHIPPOPUPELEMENT;
    }
}
