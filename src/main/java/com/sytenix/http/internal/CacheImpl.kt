/*
 * Wraps an OkHttp disk cache behind the client's cache type, rejecting non-positive sizes and
 * forwarding eviction to it.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.ArcGISHttpClient
import okhttp3.Cache
import java.io.File

internal class CacheImpl(directory: File, maxSize: Long) : ArcGISHttpClient.Cache(directory, maxSize) {

    internal val httpCache = Cache(directory, maxSize)

    init {
        // A size of zero or below throws IllegalArgumentException.
        require(maxSize > 0) {
            "Cache size must be greater than 0."
        }
    }

    /**
     * Empties the entirety of the cache.
     */
    override fun evictAll() {
        httpCache.evictAll()
    }
}
