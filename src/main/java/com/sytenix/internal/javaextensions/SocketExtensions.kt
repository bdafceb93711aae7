package com.sytenix.internal.javaextensions

import java.net.InetSocketAddress
import java.net.Socket

/**
 * Return the host name for this socket connection.
 *
 * @return the remote peer's host name, or an empty string if the remote address is not an
 * [InetSocketAddress]
 */
internal val Socket.hostName: String
    get() {
        val sockAddr = remoteSocketAddress
        // An unconnected socket has no remote address, which fails this check and yields an empty
        // string.
        return if (sockAddr is InetSocketAddress) {
            sockAddr.address.hostName
        } else {
            ""
        }
    }
