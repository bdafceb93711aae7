package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationDataSourceStatus

/** Describes the status of a location data source. */
public sealed class LocationDataSourceStatus private constructor(
  internal val coreLocationDataSourceStatus: CoreLocationDataSourceStatus) {

    /**
     * The data source is stopped. You can start the data source with a call to
     * [start][com.sytenix.location.LocationDataSource.start].
     */
    public object Stopped : LocationDataSourceStatus(CoreLocationDataSourceStatus.STOPPED)

    /** The data source is starting. */
    public object Starting : LocationDataSourceStatus(CoreLocationDataSourceStatus.STARTING)

    /** The data source successfully started. */
    public object Started : LocationDataSourceStatus(CoreLocationDataSourceStatus.STARTED)

    /**
     * The data source has been asked to stop, but has not yet finished stopping. You can listen to
     * [statusChanged][com.sytenix.location.LocationDataSource.statusChanged] and wait
     * for the [Stopped] event.
     */
    public object Stopping : LocationDataSourceStatus(CoreLocationDataSourceStatus.STOPPING)

    /**
     * The data source has attempted to start, but failed. This status is applicable after a call to
     * [start][com.sytenix.location.LocationDataSource.start]. You can call
     * [start][com.sytenix.location.LocationDataSource.start] again to restart the
     * data source and attempt recovery.
     */
    public object FailedToStart : LocationDataSourceStatus(CoreLocationDataSourceStatus.FAILEDTOSTART)

    /**
     * Maps core status values to the singleton objects. It is internal, so callers only ever see
     * the sealed hierarchy.
     */
    internal object Factory {

        /**
         * Returns the shared object for each core value, so results can be compared with == or
         * checked with is. Any core value without a branch throws IllegalArgumentException. A
         * status added on the core side therefore needs both a new object above and a branch here.
         */
        fun convertToPublic(coreLocationDataSourceStatus: CoreLocationDataSourceStatus) : LocationDataSourceStatus {
            return when (coreLocationDataSourceStatus) {
                CoreLocationDataSourceStatus.STOPPED -> Stopped
                CoreLocationDataSourceStatus.STARTING -> Starting
                CoreLocationDataSourceStatus.STARTED -> Started
                CoreLocationDataSourceStatus.STOPPING -> Stopping
                CoreLocationDataSourceStatus.FAILEDTOSTART -> FailedToStart
                else -> throw IllegalArgumentException("Could not convert internal CoreLocationDataSourceStatus enum value to public type.")
            }
        }
    }
}
