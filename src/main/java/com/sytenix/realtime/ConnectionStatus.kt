package com.sytenix.realtime

import com.sytenix.internal.jni.CoreConnectionStatus

/**
 * An enumeration of connection status values.
 */
public sealed class ConnectionStatus(internal val coreConnectionStatus: CoreConnectionStatus) {
    /** The connection status when the data source is disconnected. */
    public object Disconnected : ConnectionStatus(CoreConnectionStatus.DISCONNECTED)

    /** The connection status while the data source is attempting to connect.
     * @property previousConnectionError The connection error of the previous attempt, or null if there was none.
     */
    public data class Connecting internal constructor(public val previousConnectionError: Throwable?) :
        ConnectionStatus(CoreConnectionStatus.CONNECTING)

    /** The connection status when the data source has connected. */
    public object Connected : ConnectionStatus(CoreConnectionStatus.CONNECTED)

    /** The connection status when the data source has attempted to connect and failed.
     * @property connectionError The connection error during the failed attempt to connect.
     */
    public data class Failed internal constructor(public val connectionError: Throwable) :
        ConnectionStatus(CoreConnectionStatus.FAILED)

    /**
     * Maps a core status and optional error to the public type. Disconnected and Connected are
     * shared objects and ignore the error.
     */
    internal object Factory {
        fun convertToPublic(
            coreConnectionStatus: CoreConnectionStatus,
            connectionError: Throwable? = null
        ) = when (coreConnectionStatus) {
            CoreConnectionStatus.DISCONNECTED -> Disconnected
            // A null error is passed through unchanged for Connecting.
            CoreConnectionStatus.CONNECTING -> Connecting(connectionError)
            CoreConnectionStatus.CONNECTED -> Connected
            // Failed requires a non-null error, so a generic exception with a fixed message is
            // created when none is passed.
            CoreConnectionStatus.FAILED -> Failed(
                connectionError ?: Exception("Connection failed for unknown reason.")
            )
        }
    }
}
