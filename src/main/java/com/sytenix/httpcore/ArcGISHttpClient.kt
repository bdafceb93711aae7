package com.sytenix.httpcore

import com.sytenix.ArcGISEnvironment
import com.sytenix.http.internal.HttpClientImpl
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.HttpClient
import com.sytenix.httpcore.internal.NetworkAuthenticationResettable
import com.sytenix.httpcore.internal.WebSocket
import com.sytenix.httpcore.internal.convertToPublic
import com.sytenix.httpcore.internal.toHttpClientRequest
import com.sytenix.mapping.ArcGISAuthenticationMode
import com.sytenix.mapping.ClientRequestSender
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A client that sends [Request]s and reads [Response]s.
 */
public class ArcGISHttpClient private constructor(builder: Builder) : Closeable {

    /**
     * Whether this client is closed.
     *
     * If `true`, this client has been closed.
     */
    private var _isClosed: Boolean = false
    public val isClosed: Boolean
        get() = _isClosed

    /**
     * The internal [HttpClient] that is used to send requests and receive responses.
     */
    private val httpClient: HttpClient = builder.httpClient

    /**
     * WebSocket factory backed by the same [httpClient].
     */
    private val webSocketFactory: WebSocket.Factory = builder.httpClient as WebSocket.Factory

    /**
     * The additional request headers that will be applied to all requests.
     */
    internal val additionalHeaders: MutableList<Request.Header> = CopyOnWriteArrayList()

    /**
     * Dispatcher that resets the network authentication state of the [HttpClient] when the
     * network credential store is cleared.
     */
    internal val authenticationDispatcher: AuthenticationDispatcher =
        builder.authenticationDispatcher.apply {
            // This replaces any callback already set on the dispatcher, including one supplied
            // through the builder.
            onNetworkCredentialStoreCleared = { clearNetworkAuthenticationState() }
        }

    public val cache: Cache? = httpClient.cache
    public val readTimeout: Duration = builder.readTimeout
    public val writeTimeout: Duration = builder.writeTimeout
    public val connectTimeout: Duration = builder.connectTimeout
    internal val userInterceptors: List<Interceptor> = builder.userInterceptors

    /**
     * Clients that do not implement NetworkAuthenticationResettable are left untouched, so
     * clearing the store is then a no-op.
     */
    private fun clearNetworkAuthenticationState() {
        (httpClient as? NetworkAuthenticationResettable)?.resetNetworkAuthentication()
    }

    /**
     * Closes this client and the underlying [HttpClient].
     */
    override fun close() {
        // The flag is set before the underlying close, so isClosed reads true even if that close
        // throws.
        _isClosed = true
        httpClient.close()
    }

    /**
     * Downloads the resource at [url] into [destinationFile].
     */
    public suspend fun download(
        url: String,
        destinationFile: File,
        queryParameters: Iterable<Request.Parameter> = emptyList(),
        progressListener: ((bytesTransferred: Long, totalBytes: Long) -> Unit)? = null,
    ): Result<Unit> {
        val request = Request.builder()
            .url(url)
            .addParameters(queryParameters)
            .build()
        // Only downloads pass a progress listener into the base request.
        val requestBuilder = request.toBaseRequest(progressListener)
        // canonicalPath resolves relative parts and can throw IOException before any request is
        // sent.
        return ClientRequestSender.sendFileRequest(url, destinationFile.canonicalPath, requestBuilder)
    }

    /**
     * Add a request header that will be applied to all requests.
     *
     * @param name The name of the header.
     * @param value The value of the header.
     */
    public fun addAdditionalRequestHeader(name: String, value: String) {
        // Headers are never deduplicated. Adding the same name twice sends two entries.
        additionalHeaders.add(Request.Header(name, value))
    }

    /**
     * Creates a new [FileDownloadTask] to download a file from the given URL to the given destination file.
     */
    public fun downloadWithTask(
        url: String,
        destinationFile: File,
        queryParameters: Iterable<Request.Parameter> = emptyList(),
    ): FileDownloadTask = FileDownloadTask(url, destinationFile, queryParameters)

    /**
     * Sends a request with the given authentication mode, and obtains a response.
     * Must be called from a coroutine scope. Coroutine cancellation is propagated.
     *
     * @param request the request to be sent.
     * @param authenticationMode the authentication mode to apply to the request.
     * @return a [Result] object containing either the [Response] or an [Exception] upon failure.
     */
    internal suspend fun execute(request: BaseRequest, authenticationMode: ArcGISAuthenticationMode): Result<Response> {
        val result = ClientRequestSender.sendRequest(request.url, request, authenticationMode)
        // A failure from the sender returns early. CancellationException is rethrown rather than
        // wrapped, so cancelling the calling coroutine is not turned into an ordinary failed
        // Result.
        result.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            return Result.failure(error)
        }
        // A response that is missing or is not a public Response becomes a failed Result here
        // instead of being thrown, but cancellation is still rethrown below.
        val response = runCatching { result.getOrNull()!!.response as Response }
        response.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
        }
        return response
    }

    /**
     * Creates and sends a request, and obtains a response.
     * Must be called from a coroutine scope.
     *
     * @param request the request object describing the URL, headers, and other request parameters.
     * @return a [Result] object containing either the [Response] or an [Exception] upon failure.
     */
    public suspend fun execute(request: Request): Result<Response> {
        val requestBuilder = request.toBaseRequest()
        // Public requests always use the Allowed authentication mode.
        return execute(requestBuilder, ArcGISAuthenticationMode.Allowed)
    }

    /**
     * Sends an internal [BaseRequest] directly through the underlying [HttpClient] and builds a
     * public [Response] from the result. Coroutine cancellation is propagated.
     */
    internal suspend fun fetchResponse(request: BaseRequest): Result<Response> {
        // runCatching also catches cancellation, so the check below must rethrow it. Otherwise a
        // cancelled caller would receive a failed Result and keep running.
        val result = runCatching {
            // Headers must be applied before conversion so that the client request carries them.
            // The list is copy-on-write, so a header added while this runs does not disturb the
            // iteration.
            request.applyAdditionalHeaders(additionalHeaders)
            val httpRequest = request.toHttpClientRequest()
            val clientResponse = httpClient.execute(httpRequest).getOrThrow()
            clientResponse.convertToPublic(request)
        }
        result.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
        }
        return result
    }

    /**
     * Creates a [WebSocket] connection to [webSocketUrl] using the same [HttpClient] as request
     * sending.
     */
    internal fun newWebSocket(webSocketUrl: String, listener: WebSocket.Listener): WebSocket =
        webSocketFactory.newWebSocket(webSocketUrl, listener)

    /**
     * Represents an HTTP request header.
     */
    public data class Header(val name: String, val value: String)

    /**
     * A class representing a Response Cache.
     *
     * @param directory the location to store cached responses, or to read them from.
     * @param maxSize the maximum size of the cache in bytes. You can use the
     * [Builder.DEFAULT_HTTP_CACHE_SIZE] constant to use the default size of 100 MiByte.
     */
    public abstract class Cache(directory: File, maxSize: Long) {
        /**
         * Remove all files in the cache.
         */
        @Throws(IOException::class)
        public abstract fun evictAll()
    }

    /**
     * Builder for [ArcGISHttpClient].
     *
     * @param httpClient An [HttpClient] that is used to send requests and read responses.
     * @param authenticationDispatcher An [AuthenticationDispatcher] that is used to authenticate
     * the requests you send.
     *
     * @see [HttpClient]
     */
    public class Builder internal constructor(
        httpClient: HttpClient? = null,
        authenticationDispatcher: AuthenticationDispatcher? = null
    ) {

        /**
         * The [HttpClient] to use for sending requests and receiving responses.
         */
        internal lateinit var httpClient: HttpClient

        /**
         * The [AuthenticationDispatcher] to use for authenticating requests.
         */
        internal lateinit var authenticationDispatcher: AuthenticationDispatcher

        private var cacheDirectory: File = DEFAULT_HTTP_CACHE_LOCATION
        private var cacheMaxSize: Long = DEFAULT_HTTP_CACHE_SIZE
        internal var readTimeout: Duration = READ_TIMEOUT
        internal var writeTimeout: Duration = WRITE_TIMEOUT
        internal var connectTimeout: Duration = CONNECT_TIMEOUT

        /**
         * User-registered interceptors.
         */
        internal val userInterceptors: MutableList<Interceptor> = mutableListOf()

        /**
         * The lateinit fields are set only for non-null arguments. build() fills in the rest.
         */
        init {
            httpClient?.let {
                this.httpClient = it
            }

            authenticationDispatcher?.let { this.authenticationDispatcher = it }
        }

        /**
         * DEFAULT_HTTP_CACHE_SIZE is 100 * 1024 * 1024 = 104,857,600 bytes, which still fits in
         * Int arithmetic before widening to Long.
         */
        public companion object {
            /**
             * The default maximum size of the HTTP cache in bytes.
             */
            public const val DEFAULT_HTTP_CACHE_SIZE: Long = 100 * 1024 * 1024 // 100 MiByte
            /**
             * This is evaluated once, when the companion is first initialized. Later changes to
             * the temp folder do not move it.
             */
            public val DEFAULT_HTTP_CACHE_LOCATION: File =
                File(ArcGISEnvironment.defaultTempFolder, ARCGIS_HTTP_CACHE_NAME)

            /**
             * Time to wait for data to be read.
             */
            internal val READ_TIMEOUT: Duration = 60.toDuration(DurationUnit.SECONDS)

            /**
             * Time to wait for data to be written.
             */
            internal val WRITE_TIMEOUT: Duration = 10.toDuration(DurationUnit.SECONDS)

            /**
             * Time to wait for the connection to be established.
             */
            internal val CONNECT_TIMEOUT: Duration = 10.toDuration(DurationUnit.SECONDS)

            /**
             * This is the name of the cache subfolder inside the temp folder.
             */
            private const val ARCGIS_HTTP_CACHE_NAME = "sytenix.httpcache"
        }

        /**
         * Set the location and maximum size of the cache for all ArcGIS Maps SDK resources.
         *
         * @param directory The directory to store cached resources, or to read them from.
         * @param maxSize The maximum size of the cache in bytes.  You can use the [DEFAULT_HTTP_CACHE_SIZE] constant
         * to use the default size of 100 MiByte.
         * @return The builder.
         */
        public fun cache(directory: File, maxSize: Long = DEFAULT_HTTP_CACHE_SIZE): Builder {
            // Zero and negative sizes throw IllegalArgumentException. The directory is not
            // checked.
            require(maxSize > 0) { "Cache size must be greater than 0." }
            cacheDirectory = directory
            cacheMaxSize = maxSize
            return this
        }

        /**
         * Set the maximum size of the cache for all ArcGIS Maps SDK resources. Uses the default
         * cache location.
         *
         * @param maxSize The maximum size of the cache in bytes.  You can use the [DEFAULT_HTTP_CACHE_SIZE] constant
         * to use the default size of 100 MiByte.
         * @return The builder.
         */
        public fun cache(maxSize: Long): Builder {
            require(maxSize > 0) { "Cache size must be greater than 0." }
            // This resets any directory set by an earlier cache(directory, maxSize) call back to
            // the default.
            cacheDirectory = DEFAULT_HTTP_CACHE_LOCATION
            cacheMaxSize = maxSize
            return this
        }

        /**
         * Creates the [HttpClient] implementation.
         */
        private fun createHttpClient(
            authenticationDispatcher: AuthenticationDispatcher,
            userInterceptors: List<Interceptor>
        ): HttpClient = HttpClientImpl.Builder(authenticationDispatcher, userInterceptors)
            .cache(cacheDirectory, cacheMaxSize)
            .readTimeout(readTimeout)
            .writeTimeout(writeTimeout)
            .connectTimeout(connectTimeout)
            .build()

        /**
         * Creates a new [ArcGISHttpClient] using the provided [AuthenticationDispatcher] and
         * [HttpClient], creating default ones for those not provided.
         *
         * @return A new [ArcGISHttpClient] with the specified authentication and HTTP client.
         */
        internal fun build(): ArcGISHttpClient {
            // The dispatcher must be settled first, because a default HttpClient is built around
            // it.
            if (!::authenticationDispatcher.isInitialized) {
                authenticationDispatcher = AuthenticationDispatcher()
            }

            // A caller-supplied HttpClient is used as is. Cache, timeout and interceptor settings
            // reach only a client created here, although the new client still reports the
            // builder's timeout values.
            if (!::httpClient.isInitialized) {
                httpClient = createHttpClient(authenticationDispatcher, userInterceptors)
            }

            // Both lateinit fields are initialized by this point. The constructor reads them and
            // would otherwise throw UninitializedPropertyAccessException.
            return ArcGISHttpClient(this)
        }

        /**
         * Set the default connect timeout for new connections. The connect timeout is the time
         * allowed for a connection to be established.
         *
         * @param timeout The timeout duration.
         * @return this builder.
         */
        public fun connectTimeout(timeout: Duration): Builder {
            // Zero and negative durations throw IllegalArgumentException. Duration.INFINITE
            // passes.
            require(timeout > Duration.ZERO) { "Connect timeout must be greater than 0." }
            connectTimeout = timeout
            return this
        }

        /**
         * Adds a [user-defined interceptor][Interceptor] to the client.
         *
         * @param interceptor the interceptor to add to the client.
         * @return this builder.
         */
        public fun interceptor(interceptor: Interceptor): Builder {
            // Interceptors keep their insertion order and are passed on only when build() creates
            // the HttpClient.
            userInterceptors.add(interceptor)
            return this
        }

        /**
         * Set the default read timeout for new connections.
         *
         * @param timeout The timeout duration.
         * @return this builder.
         */
        public fun readTimeout(timeout: Duration): Builder {
            require(timeout > Duration.ZERO) {
                "Read timeout must be greater than 0."
            }
            readTimeout = timeout
            return this
        }

        /**
         * Set the default write timeout for new connections.
         *
         * @param timeout The timeout duration.
         * @return this builder.
         */
        public fun writeTimeout(timeout: Duration): Builder {
            require(timeout > Duration.ZERO) {
                "Write timeout must be greater than 0."
            }
            writeTimeout = timeout
            return this
        }
    }
}
