package com.sytenix.location

import com.sytenix.internal.jni.CoreBeaconScannerStatus

/**
 * Status of a beacon scanner.
 */
public sealed class BeaconScannerStatus private constructor(internal val coreBeaconScannerStatus: CoreBeaconScannerStatus) {

    /**
     * Scanner has started.
     *
     * @see CoreBeaconScannerStatus.STARTED
     */
    public data object Started: BeaconScannerStatus(CoreBeaconScannerStatus.STARTED)

    /**
     * Scanner is starting.
     *
     * @see CoreBeaconScannerStatus.STARTING
     */
    public data object Starting: BeaconScannerStatus(CoreBeaconScannerStatus.STARTING)

    /**
     * Scanner has stopped.
     *
     * @see CoreBeaconScannerStatus.STOPPED
     */
    public data object Stopped: BeaconScannerStatus(CoreBeaconScannerStatus.STOPPED)

    /**
     * Scanner is stopping.
     *
     * @see CoreBeaconScannerStatus.STOPPING
     */
    public data object Stopping: BeaconScannerStatus(CoreBeaconScannerStatus.STOPPING)

    /**
     * One or more runtime issues have occurred, preventing the beacon scanner from starting.
     *
     * Information about the failure is provided in the [error] parameter.
     *
     * @see CoreBeaconScannerStatus.FAILEDTOSTART
     */
    public data class FailedToStart internal constructor(val error:Throwable): BeaconScannerStatus(CoreBeaconScannerStatus.FAILEDTOSTART)

    internal object Factory {
        fun convertToPublic(coreBeaconScannerStatus: CoreBeaconScannerStatus, error: Throwable?): BeaconScannerStatus {
            // A non-null error takes precedence over the status. For example, STARTED with an
            // error still yields FailedToStart. Without an error, each status maps to one data
            // object. The when has no else branch, so a new core status will not compile until it
            // is mapped here.
            return if (error != null) FailedToStart(error) else when (coreBeaconScannerStatus) {
                CoreBeaconScannerStatus.STOPPED -> Stopped
                CoreBeaconScannerStatus.STARTING -> Starting
                CoreBeaconScannerStatus.STARTED -> Started
                CoreBeaconScannerStatus.STOPPING -> Stopping
                // It is programmer error to pass CoreBeaconScannerStatus.FAILEDTOSTART into this function
                // without a non-null error parameter being passed
                // i.e. if the beacon scanner is in a FailedToStart status, you must have a FailedToStart error
                CoreBeaconScannerStatus.FAILEDTOSTART -> throw IllegalStateException("error cannot be null when beacon scanner status is FailedToStart")
            }
        }
    }
}
