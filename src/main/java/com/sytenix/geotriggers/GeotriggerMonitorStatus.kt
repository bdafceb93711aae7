package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerMonitorStatus

/**
 * Monitor status values are used for GeotriggerMonitor.
 */
public sealed class GeotriggerMonitorStatus(internal val coreGeotriggerMonitorStatus: CoreGeotriggerMonitorStatus) {
    /**
     * The monitor has stopped.
     */
    public object Stopped : GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.STOPPED)

    /**
     * The monitor is starting but not ready yet.
     */
    public object Starting : GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.STARTING)

    /**
     * The monitor has started and is monitoring for Geotriggers.
     */
    public object Started : GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.STARTED)

    /**
     * The monitor has failed to start monitoring for Geotriggers.
     */
    public object FailedToStart :
        GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.FAILEDTOSTART)

    /**
     * Each status is a singleton object, so statuses can be compared by identity.
     */
    internal object Factory {
        /**
         * Converts type from core type to public type.
         */
        fun convertToPublic(coreGeotriggerMonitorStatus: CoreGeotriggerMonitorStatus):
                GeotriggerMonitorStatus {
            // Core values with no public match throw IllegalArgumentException, both when the
            // monitor is built and inside the status callback.
            return when (coreGeotriggerMonitorStatus) {
                CoreGeotriggerMonitorStatus.STOPPED -> Stopped
                CoreGeotriggerMonitorStatus.STARTING -> Starting
                CoreGeotriggerMonitorStatus.STARTED -> Started
                CoreGeotriggerMonitorStatus.FAILEDTOSTART -> FailedToStart
                else -> throw IllegalArgumentException("Could not convert internal CoreGeotriggerMonitorStatus enum value to public type.")
            }
        }
    }
}
