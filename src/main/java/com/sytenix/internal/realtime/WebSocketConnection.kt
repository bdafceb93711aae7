package com.sytenix.internal.realtime

import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.internal.WebSocket
import com.sytenix.internal.jni.CoreCancelCallbackListener
import com.sytenix.internal.jni.CoreDisconnectCallbackListener
import com.sytenix.internal.jni.CoreWebSocketConnection
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

public class WebSocketConnection internal constructor(
    private val coreWebSocketConnection: CoreWebSocketConnection
) {

    private var webSocket: WebSocket? = null

    private var cancelConnectJob: Job? = null

    private var disconnectJob: Job? = null

    /**
     * Replay keeps a signal raised before collection begins, and DROP_OLDEST means tryEmit from
     * the core callback never suspends or fails.
     */
    private val _cancelConnect: MutableSharedFlow<Unit> = MutableSharedFlow(
        Int.MAX_VALUE,
        1,
        BufferOverflow.DROP_OLDEST
    )

    private val cancelConnect: SharedFlow<Unit> = _cancelConnect.asSharedFlow()

    private val cancelConnectCallbackListener: CoreCancelCallbackListener =
        CoreCancelCallbackListener { _cancelConnect.tryEmit(Unit) }

    /**
     * Buffered the same way as _cancelConnect, so a disconnect request from the core is never
     * lost.
     */
    private val _disconnect: MutableSharedFlow<Unit> = MutableSharedFlow(
        Int.MAX_VALUE,
        1,
        BufferOverflow.DROP_OLDEST
    )

    private val disconnect: SharedFlow<Unit> = _disconnect.asSharedFlow()

    private val disconnectCallbackListener: CoreDisconnectCallbackListener =
        CoreDisconnectCallbackListener { _disconnect.tryEmit(Unit) }


    /**
     * The callbacks are registered and both collectors subscribe before connectWebSocket runs, so
     * a cancel or disconnect raised while connecting still reaches the socket.
     */
    init {
        coreWebSocketConnection.setCancelConnectCallback(cancelConnectCallbackListener)
        coreWebSocketConnection.setDisconnectCallback(disconnectCallbackListener)

        // Launch coroutines to collect and handle events
        cancelConnectJob = ArcGISEnvironment.scope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            cancelConnect.collect {
                cancelWebSocket()
            }
        }
        disconnectJob = ArcGISEnvironment.scope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            disconnect.collect {
                disconnectWebSocket()
            }
        }

        // Start the WebSocket connection
        connectWebSocket()
    }

    /**
     * Cancel the websocket connection.
     */
    private fun cancelWebSocket() {
        webSocket?.cancel()
    }

    /**
     * Connect to the websocket and assign the [webSocket] after the WebSocket is constructed.
     * The onOpen() void in the Listener will send a setConnectCompleted(1005).
     */
    private fun connectWebSocket() {
        // With an empty URL no socket is created, and nothing is reported to the core connection.
        if (webSocketSubscribeUrl.isEmpty()) {
            stopCollecting()
            return
        }
        // Get the subscribe URL
        val subscribeUrl = webSocketSubscribeUrl

        val webSocketListener = object : WebSocket.Listener {
            // Flag to track if the WebSocket has successfully opened
            val isOpen = AtomicBoolean(false)

            override fun onMessage(text: String) {
                // Handle incoming text messages
                pushString(text)
            }

            override fun onMessage(bytes: ByteArray) {
                // Handle incoming binary messages
                pushData(bytes)
            }

            override fun onClosed(code: Int) {
                // If the WebSocket connection is closed, set webSocket = null, and
                // set the disconnect completed.
                webSocket = null
                stopCollecting()
                setDisconnectCompleted()
            }

            override fun onFailure(throwable: Throwable, code: Int) {
                // Handle WebSocket failures, set webSocket = null
                webSocket = null
                stopCollecting()

                // Before onOpen, a failure is the connect result; after it, the failure is
                // reported separately.
                if (isOpen.get()) {
                    // If currently open, report connection failure
                    reportConnectionFailure(code.toLong(), throwable)
                } else {
                    // If not open, set connect completed
                    setConnectCompleted(code.toLong(), throwable)
                }
            }

            override fun onOpen() {
                // Mark the connection as open and set the connect completed
                isOpen.set(true)
                // Status 1005 is the status reported to the core when the socket opens.
                setConnectCompleted(1005)
            }
        }
        // If construction throws, webSocket stays null and the core receives status 1006 with the
        // exception.
        try {
            webSocket =
                ArcGISEnvironment.arcGISHttpClient.newWebSocket(subscribeUrl, webSocketListener)
        } catch (platformWebSocketException: Exception) {
            stopCollecting()
            setConnectCompleted(1006, platformWebSocketException)
        }
    }

    /**
     * Stops the collectors of cancel and disconnect requests once no socket remains.
     */
    private fun stopCollecting() {
        cancelConnectJob?.cancel()
        disconnectJob?.cancel()
    }

    /**
     * Disconnect the webSocket.
     */
    private fun disconnectWebSocket() {
        // Does nothing when no socket exists, for example before connect or after close or
        // failure.
        webSocket?.close()
    }

    /**
     * Gets the WebSocket subscribe URL from the WebSocketConnection provided in the constructor.
     */
    private val webSocketSubscribeUrl: String
        get() {
            // Get the URI from the coreWebSocketConnection
            return coreWebSocketConnection.uri
        }

    /**
     * Pushes the [data] to the core WebSocket connection.
     *
     * @param data The data to push to the core WebSocket connection.
     */
    internal fun pushData(data: ByteArray?) {
        coreWebSocketConnection.pushData(data)
    }


    /**
     * Pushes the [data] to the core WebSocket connection.
     *
     * @param data The string data to push to the core WebSocket connection.
     */
    internal fun pushString(data: String) {
        coreWebSocketConnection.pushString(data)
    }

    /**
     * Reports a connection failure with the provided [statusCode] and [platformApiError].
     *
     * @param statusCode The status code indicating the failure.
     * @param platformApiError An optional platform-specific API error.
     */
    internal fun reportConnectionFailure(statusCode: Long, platformApiError: Throwable?) {
        coreWebSocketConnection.reportConnectionFailure(statusCode, platformApiError)
    }

    /**
     * Sets the connection as completed with the provided [statusCode] and optional [platformApiError].
     *
     * @param statusCode The status code indicating the result of the connection.
     * @param platformApiError An optional platform-specific API error.
     */
    internal fun setConnectCompleted(statusCode: Long, platformApiError: Throwable? = null) {
        coreWebSocketConnection.setConnectCompleted(statusCode, platformApiError)
    }

    /**
     * Sets the disconnection as completed with an optional [platformApiError].
     *
     * @param platformApiError An optional platform-specific API error.
     */
    internal fun setDisconnectCompleted(platformApiError: Throwable? = null) {
        coreWebSocketConnection.setDisconnectCompleted(platformApiError)
    }

    /**
     * Builds a WebSocketConnection around a CoreWebSocketConnection; construction itself starts
     * connecting.
     */
    internal object Factory : WrappingFactory<CoreWebSocketConnection, WebSocketConnection>(
        ::WebSocketConnection
    )
}
