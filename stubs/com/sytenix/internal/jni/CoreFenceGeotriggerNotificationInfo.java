package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core fence geotrigger notification info (the core library is not available): its values come from the engine, so they stay empty or at their defaults. */
public class CoreFenceGeotriggerNotificationInfo extends CoreGeotriggerNotificationInfo {
    private CoreElement mFenceGeoElement;
    private CoreGeometry mFenceGeometry;
    private String mFenceId;
    private CoreFenceNotificationType mFenceNotificationType;

    public CoreElement getFenceGeoElement() {
        return mFenceGeoElement;
    }

    public CoreGeometry getFenceGeometry() {
        return mFenceGeometry;
    }

    public String getFenceId() {
        return mFenceId;
    }

    public CoreFenceNotificationType getFenceNotificationType() {
        return mFenceNotificationType;
    }

    @Override
    public CoreGeotriggerNotificationInfoType getObjectType() {
        return CoreGeotriggerNotificationInfoType.FENCEGEOTRIGGERNOTIFICATIONINFO;
    }
}
