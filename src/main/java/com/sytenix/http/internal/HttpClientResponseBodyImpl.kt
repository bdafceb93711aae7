/*
 * Adapts an OkHttp ResponseBody to HttpClientResponseBody by forwarding each call, with byteStream
 * and peek reading through the body's source.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.internal.HttpClientResponseBody
import java.io.Closeable
import java.io.InputStream
import okhttp3.ResponseBody
import okio.BufferedSource

internal class HttpClientResponseBodyImpl(
    private val body: ResponseBody
) : HttpClientResponseBody, Closeable {
    override fun byteStream(): InputStream = source().inputStream()

    override fun bytes(): ByteArray = body.bytes()

    override fun close() = body.close()

    override fun contentLength(): Long = body.contentLength()

    /**
     * A body with no content type yields an empty string here.
     */
    override fun contentType(): String = body.contentType()?.toString().orEmpty()

    /**
     * Reads through a peek of the source, so the bytes it consumes remain available to later reads
     * of the body.
     */
    override fun peek(): InputStream = source().peek().inputStream()

    override fun source(): BufferedSource = body.source()

    override fun string(): String = body.string()
}
