package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core geotrigger monitor (the core library is not available):
 * it keeps its geotrigger and tells its status as it starts and stops; checking a feed against the
 * fences needs the engine, so it gives no notifications.
 */
public class CoreGeotriggerMonitor {
    private final CoreGeotrigger mGeotrigger;
    private CoreGeotriggerMonitorStatus mStatus = CoreGeotriggerMonitorStatus.STOPPED;
    private CoreError mWarning;
    private CoreGeotriggerMonitorStatusChangedCallbackListener mStatusChangedCallback;
    private CoreWarningChangedCallbackListener mWarningChangedCallback;
    private CoreGeotriggerMonitorNotificationCallbackListener mGeotriggerNotificationEventCallback;

    public CoreGeotriggerMonitor(CoreGeotrigger geotrigger) {
        this.mGeotrigger = geotrigger;
    }

    public CoreGeotrigger getGeotrigger() {
        return mGeotrigger;
    }

    public CoreGeotriggerMonitorStatus getStatus() {
        return mStatus;
    }

    public CoreError getWarning() {
        return mWarning;
    }

    public void setStatusChangedCallback(CoreGeotriggerMonitorStatusChangedCallbackListener listener) {
        this.mStatusChangedCallback = listener;
    }

    public void setWarningChangedCallback(CoreWarningChangedCallbackListener listener) {
        this.mWarningChangedCallback = listener;
    }

    public void setGeotriggerNotificationEventCallback(CoreGeotriggerMonitorNotificationCallbackListener listener) {
        this.mGeotriggerNotificationEventCallback = listener;
    }

    public CoreTask startAsync() {
        if (mStatus != CoreGeotriggerMonitorStatus.STARTED) {
            setStatus(CoreGeotriggerMonitorStatus.STARTING);
            setStatus(CoreGeotriggerMonitorStatus.STARTED);
        }
        return CoreTask.completed(null);
    }

    public void stop() {
        setStatus(CoreGeotriggerMonitorStatus.STOPPED);
    }

    private void setStatus(CoreGeotriggerMonitorStatus status) {
        mStatus = status;
        if (mStatusChangedCallback != null) {
            mStatusChangedCallback.geotriggerMonitorStatusChanged(status);
        }
    }
}
