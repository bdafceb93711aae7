package com.sytenix.httpcore.internal

import com.sytenix.httpcore.ArcGISHttpClient
import java.io.Closeable

/**
 * Being Closeable, an instance must be closed by its owner once it is no longer used.
 */
internal interface HttpClient : Closeable {
    /**
     * HTTP Cache to be used with this client.
     */
    val cache: ArcGISHttpClient.Cache?

    /**
     * Sends an HTTP [request] and returns a [Result] holding the [HttpClientResponse] to the request.
     */
    suspend fun execute(request: HttpClientRequest): Result<HttpClientResponse>
}
