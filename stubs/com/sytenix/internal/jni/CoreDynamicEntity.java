package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core dynamic entity (the core library is not available): the values it was given, kept. */
public class CoreDynamicEntity {
    private CoreDictionary mAttributes = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private CoreGeometry mGeometry;
    private long mEntityId;
    private CoreDynamicEntityObservation mLatestObservation;
    private CoreDynamicEntityChangedCallbackListener mDynamicEntityChangedEventCallback;

    public CoreDictionary getAttributes() {
        return mAttributes;
    }

    public CoreGeometry getGeometry() {
        return mGeometry;
    }

    public long getEntityId() {
        return mEntityId;
    }

    public CoreDynamicEntityObservation getLatestObservation() {
        return mLatestObservation;
    }

    public void setDynamicEntityChangedEventCallback(CoreDynamicEntityChangedCallbackListener listener) {
        this.mDynamicEntityChangedEventCallback = listener;
    }

    public CoreArray getObservations(int arg0) {
        return null;
    }
}
