package com.sytenix.httpcore.internal

/**
 * A web socket opened by the HTTP client.
 */
internal interface WebSocket {
    fun close()

    fun cancel()

    /** Told what happens on the socket. */
    interface Listener {
        fun onOpen()
        fun onMessage(text: String)
        fun onMessage(bytes: ByteArray)
        fun onClosed(code: Int)
        fun onFailure(throwable: Throwable, code: Int)
    }

    /** Opens web sockets. */
    interface Factory {
        fun newWebSocket(webSocketUrl: String, listener: Listener): WebSocket
    }
}
