/*
 * Adapts an OkHttp web socket to the SDK's WebSocket interface. The connection is opened while the
 * object is constructed. Each OkHttp listener callback is passed on to the SDK listener, with
 * binary messages turned into byte arrays and failures given a status code.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.internal.WebSocket
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * A [WebSocket] on an OkHttp web socket, connected at once to [socketUrl]; what happens on it is
 * passed to [listener].
 */
internal class WebSocketImpl(
    socketUrl: String,
    okHttpClient: OkHttpClient,
    private val listener: WebSocket.Listener
) : WebSocket {

    private val okHttpWebSocket: okhttp3.WebSocket =
        okHttpClient.newWebSocket(Request.Builder().url(socketUrl).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) = listener.onOpen()

            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) = listener.onMessage(text)

            override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) =
                listener.onMessage(bytes.toByteArray())

            override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) = listener.onClosed(code)

            // When a failure comes with no HTTP response, 1006 is reported as the code.
            override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) =
                listener.onFailure(t, response?.code ?: NORMAL_CLOSURE_FAILED)
        })

    override fun close() {
        // Asks for an orderly close with code 1000 and no reason; cancel instead drops the
        // connection at once.
        okHttpWebSocket.close(NORMAL_CLOSURE, null)
    }

    override fun cancel() {
        okHttpWebSocket.cancel()
    }

    private companion object {
        const val NORMAL_CLOSURE = 1000
        const val NORMAL_CLOSURE_FAILED = 1006
    }
}
