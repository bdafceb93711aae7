package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geotrigger notification info (the core library is not available): the values of a notification the engine gives (none here), kept. */
public abstract class CoreGeotriggerNotificationInfo {
    private CoreArray mActions;
    private String mFeedEntityId;
    private CoreLocation mFeedLocation;
    private CoreGeotriggerMonitor mGeotriggerMonitor;
    private String mMessage;
    private final CoreDictionary mMessageProperties = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);

    public CoreArray getActions() {
        return mActions;
    }

    public String getFeedEntityId() {
        return mFeedEntityId;
    }

    public CoreLocation getFeedLocation() {
        return mFeedLocation;
    }

    public CoreGeotriggerMonitor getGeotriggerMonitor() {
        return mGeotriggerMonitor;
    }

    public String getMessage() {
        return mMessage;
    }

    public CoreDictionary getMessageProperties() {
        return mMessageProperties;
    }

    public abstract CoreGeotriggerNotificationInfoType getObjectType();
}
