@file:JvmName("ConnectionStatusKt")

package com.sytenix.realtime

import com.sytenix.internal.jni.CoreConnectionStatus

/**
 * The public [ConnectionStatus] of this core status, carrying [connectionError] where the status
 * has one (Connecting, Failed).
 */
internal fun CoreConnectionStatus.toConnectionStatusWithError(connectionError: Throwable?): ConnectionStatus =
    ConnectionStatus.Factory.convertToPublic(this, connectionError)
