package com.sytenix.http.internal

import com.sytenix.http.internal.ntlm.NetworkAuthenticationInterceptor
import com.sytenix.httpcore.ArcGISHttpClient
import com.sytenix.httpcore.Interceptor
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.HttpClient
import com.sytenix.httpcore.internal.HttpClientRequest
import com.sytenix.httpcore.internal.HttpClientResponse
import com.sytenix.httpcore.internal.NetworkAuthenticationResettable
import com.sytenix.httpcore.internal.WebSocket
import java.io.File
import java.io.IOException
import java.net.CookieManager
import java.util.concurrent.CancellationException
import java.util.concurrent.ThreadPoolExecutor
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response

/**
 * [HttpClient] implementation using OkHttp.
 */
internal class HttpClientImpl private constructor(
    builder: Builder
) : HttpClient, NetworkAuthenticationResettable, WebSocket.Factory {

    /**
     * Timeouts start from the ArcGISHttpClient.Builder defaults; each setter maps
     * Duration.INFINITE to zero before it reaches OkHttp.
     */
    class Builder(
        val authenticationDispatcher: AuthenticationDispatcher,
        userInterceptors: List<Interceptor> = emptyList()
    ) {

        internal var cache: CacheImpl? = null
        internal var readTimeout: Duration = ArcGISHttpClient.Builder.READ_TIMEOUT
        internal var writeTimeout: Duration = ArcGISHttpClient.Builder.WRITE_TIMEOUT
        internal var connectTimeout: Duration = ArcGISHttpClient.Builder.CONNECT_TIMEOUT
        /**
         * User interceptors are wrapped once, here, and the same wrappers go to every OkHttp
         * client built from this builder.
         */
        internal val userInterceptors: List<OkHttpInterceptorImpl> = userInterceptors.map { OkHttpInterceptorImpl(it) }

        fun cache(directory: File, maxSize: Long): Builder {
            cache = CacheImpl(directory, maxSize)
            return this
        }

        fun readTimeout(timeout: Duration): Builder {
            // okhttp interprets the 0 timeout value as infinite
            this.readTimeout = if (timeout == Duration.INFINITE) 0.seconds else timeout
            return this
        }

        fun connectTimeout(timeout: Duration): Builder {
            // okhttp interprets the 0 timeout value as infinite
            this.connectTimeout = if (timeout == Duration.INFINITE) 0.seconds else timeout
            return this
        }

        fun writeTimeout(timeout: Duration): Builder {
            // okhttp interprets the 0 timeout value as infinite
            this.writeTimeout = if (timeout == Duration.INFINITE) 0.seconds else timeout
            return this
        }

        fun build(): HttpClientImpl = HttpClientImpl(this)
    }

    private val authenticationDispatcher: AuthenticationDispatcher = builder.authenticationDispatcher

    private val cookieManager = CookieManager()

    private val cacheControl = builder.cache?.httpCache

    override val cache: ArcGISHttpClient.Cache? = builder.cache

    private val readTimeout: Duration = builder.readTimeout
    private val writeTimeout: Duration = builder.writeTimeout
    private val connectTimeout: Duration = builder.connectTimeout

    private val userInterceptors = builder.userInterceptors

    /**
     * This is a var because resetNetworkAuthentication replaces it with a rebuilt client; calls
     * always go to the current instance.
     */
    private var okHttpClient: OkHttpClient = createOkHttpClient()

    /**
     * Coroutine version of [Call.enqueue] that resumes with the response when received.
     *
     * The await may be cancelled and will be propagated to underlying call to cancel the request.
     */
    private suspend fun awaitResponse(request: HttpClientRequest): HttpClientResponse {
        // The call is created inside the coroutine so cancelling the coroutine can reach it
        // through invokeOnCancellation.
        return suspendCancellableCoroutine { continuation ->
            val call = okHttpClient.newCall(request.toOkHttp())

            // if the continuation is cancelled, the underlying Okhttp request should be cancelled too
            continuation.invokeOnCancellation {
                call.cancel()
            }
            call.enqueue(
                responseCallback = object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // If an OperationCancelledException sits anywhere in the cause chain, that
                        // exception is resumed instead of the IOException wrapper.
                        continuation.resumeWithException(
                            e.unwrapIfCausedByOperationCancelledException()
                        )
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val httpResponse = HttpClientResponseImpl(request, response)
                        // If the continuation was already cancelled, the response is not
                        // delivered, so it is closed here to release its connection.
                        continuation.resume(httpResponse) {
                            httpResponse.close()
                        }
                    }
                }
            )
        }
    }

    /**
     * Only HTTP/1.1 is offered, so HTTP/2 is never negotiated.
     */
    private fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .protocols(protocols = listOf(Protocol.HTTP_1_1))
            .readTimeout(readTimeout.toJavaDuration())
            .writeTimeout(writeTimeout.toJavaDuration())
            .connectTimeout(connectTimeout.toJavaDuration())
            .apply {
                // User interceptors are added first, so they run before the network authentication
                // interceptor on each request.
                interceptors().addAll(userInterceptors)
                interceptors().add(
                    NetworkAuthenticationInterceptor(
                        authenticationDispatcher = authenticationDispatcher
                    )
                )
                configureSslSocketFactory(
                    authenticationDispatcher = authenticationDispatcher
                )
                configureCookieStore(
                    cookieManager = cookieManager
                )
                // A null cacheControl leaves the client without an HTTP cache.
                cache(cacheControl)
            }
            .build()
    }

    /**
     * Immediately shuts down the executor service associated with the `okHttpClient`.
     */
    private fun shutDown() {
        (okHttpClient.dispatcher.executorService as ThreadPoolExecutor).shutdown()
    }

    /**
     * Resets the network authentication, shuts down the underlying ThreadPoolExecutor
     * and closes the HTTP cache, if any.
     */
    override fun close() {
        // Reset comes first; the rebuilt client from newBuilder shares the old dispatcher, so
        // shutDown still stops the executor used by earlier calls.
        resetNetworkAuthentication()
        shutDown()
        okHttpClient.cache?.close()
    }

    /**
     * Executes the [request] and returns a [Result] that represents a success or a failure
     * from the execution. A [CancellationException] is rethrown instead of being returned.
     */
    override suspend fun execute(request: HttpClientRequest): Result<HttpClientResponse> {
        return runCatching {
            awaitResponse(request)
        }.onFailure {
            // Cancellation is rethrown so coroutine cancellation still propagates; every other
            // failure is returned inside the Result.
            if (it is CancellationException) throw it
        }
    }

    /**
     * Creates a new web socket and connects to [webSocketUrl] and returns the new [WebSocket].
     *
     * @see com.sytenix.httpcore.internal.WebSocket.Factory.newWebSocket
     */
    override fun newWebSocket(webSocketUrl: String, listener: WebSocket.Listener): WebSocket {
        // The socket is bound to the current client; a later reset does not move existing sockets
        // to the rebuilt client.
        return WebSocketImpl(
            socketUrl = webSocketUrl,
            okHttpClient = okHttpClient,
            listener = listener
        )
    }

    /**
     * Resets network authentication data such as evicting connection pool,
     * removing cookies and resets authentication data in the server trust manager.
     */
    override fun resetNetworkAuthentication() {
        // Pooled connections are evicted so no connection opened under earlier credentials is
        // reused.
        okHttpClient.connectionPool.evictAll()
        cookieManager.cookieStore.removeAll()
        // newBuilder keeps the timeouts, interceptors, cache and cookie jar; only the SSL socket
        // factory is configured again.
        val clientBuilder = okHttpClient.newBuilder().configureSslSocketFactory(
            authenticationDispatcher = authenticationDispatcher
        )
        // Calls already in flight finish on the previous client instance.
        okHttpClient = clientBuilder.build()
    }
}
