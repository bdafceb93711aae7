package com.sytenix.httpcore.internal

import com.sytenix.httpcore.Request
import java.io.Closeable

/**
 * The response the HTTP client got for a [HttpClientRequest].
 */
internal interface HttpClientResponse : Closeable {
    val request: HttpClientRequest
    val body: HttpClientResponseBody?
    val code: Int
    val message: String
    val headers: List<Request.Header>
    val eTag: String
}
