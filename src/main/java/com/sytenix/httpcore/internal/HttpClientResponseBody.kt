/*
 * Declares the body of an HTTP client response, readable as a stream, a peek, an okio source,
 * bytes or a string, with its length and content type, and closeable.
 */
package com.sytenix.httpcore.internal

import okio.BufferedSource
import java.io.Closeable
import java.io.InputStream

/**
 * The body of a [HttpClientResponse].
 */
internal interface HttpClientResponseBody : Closeable {
    fun byteStream(): InputStream
    fun bytes(): ByteArray
    fun contentLength(): Long
    fun contentType(): String
    fun peek(): InputStream
    fun source(): BufferedSource
    fun string(): String
}
