package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core feature (the core library is not available): a load completes at once. */
public class CoreFeature extends CoreLoadable {
    private CoreDictionary mAttributes = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private CoreGeometry mGeometry;

    public CoreDictionary getAttributes() {
        return mAttributes;
    }

    public CoreGeometry getGeometry() {
        return mGeometry;
    }

    public void setGeometry(CoreGeometry value) {
        this.mGeometry = value;
    }

    protected CoreFeature() {
    }

    protected CoreFeature(CoreDictionary attributes, CoreGeometry geometry) {
        this.mAttributes = attributes;
        this.mGeometry = geometry;
    }
}
