package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each geotrigger monitor notification (the core library is not available). */
public interface CoreGeotriggerMonitorNotificationCallbackListener {
    void geotriggerMonitorNotification(CoreGeotriggerNotificationInfo notificationInfo);
}
