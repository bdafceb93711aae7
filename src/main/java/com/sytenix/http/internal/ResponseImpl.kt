/*
 * Adapts OkHttp responses to the public Response type and builds synthetic ones. ResponseImpl
 * reads each property lazily from the wrapped okhttp3.Response. BuilderImpl assembles a new
 * okhttp3.Response from the collected parts. BodyImpl wraps an OkHttp ResponseBody.
 */
package com.sytenix.http.internal

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.buffer
import okio.source

import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Response

import java.io.Closeable
import java.io.InputStream

internal class ResponseImpl(internal val okHttpResponse: okhttp3.Response) : Response(), Closeable {
    override val host: String by lazy { okHttpResponse.request.url.host }
    override val eTag: String by lazy {
        // Header names match ignoring case, so ETag and etag both count. Only the first value is
        // used, and an absent header yields an empty string.
        okHttpResponse.headers.firstOrNull { it.first.equals("etag", true) }?.second ?: ""
    }
    override val code: Int by lazy { okHttpResponse.code }
    override val headers: List<Request.Header> by lazy {
        // Each name-value pair becomes one Header, keeping order and repeated names.
        okHttpResponse.headers.map { Request.Header(it.first, it.second) }
    }
    override val message: String by lazy { okHttpResponse.message }
    override val body: Body? by lazy { okHttpResponse.body?.let(::BodyImpl) }
    /**
     * Empty when there is no body or the body has no media type.
     */
    override val contentType: String by lazy { body?.contentType().orEmpty() }

    class BuilderImpl : Builder() {
        private var code = 200
        private var request: Request? = null
        private val headers = mutableListOf<Request.Header>()
        private var body: Body? = null

        override fun code(code: Int) = apply { this.code = code }
        override fun addHeader(header: Request.Header) = apply { this.headers += header }

        override fun addHeader(name: String, value: String) =
            apply { this.headers += Request.Header(name, value) }

        override fun request(request: Request) = apply { this.request = request }
        override fun body(body: Body) = apply { this.body = body }

        override fun build(): Response {
            // A missing request fails here with IllegalStateException. The request must also
            // unwrap to an OkHttp request.
            val request = checkNotNull(request) { "Request must not be null" }.toOkHttpRequest()
            val okHttpResponseCode = code
            val okHttpHeaders = with(Headers.Builder()) {
                headers.forEach { add(it.name, it.value) }
                build()
            }
            val okHttpResponseBody = body?.toOkHttpResponseBody()
            // A negative code fails here with this message rather than inside OkHttp's builder.
            check(code >= 0) { "code < 0: $code" }
            // OkHttp requires a protocol and a message, so HTTP/2 and an empty message are fixed.
            val okHttpResponse = okhttp3.Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_2)
                .message("")
                .code(okHttpResponseCode)
                .headers(okHttpHeaders)
                .body(okHttpResponseBody)
                .build()
            return ResponseImpl(okHttpResponse)
        }
    }

    class BodyImpl(internal val okHttpResponseBody: ResponseBody) : Body(), Closeable {
        /**
         * The stream, source and peek methods all read the same OkHttp source, while bytes and
         * string consume the whole body.
         */
        override fun byteStream(): InputStream = okHttpResponseBody.source().inputStream()
        override fun bytes(): ByteArray = okHttpResponseBody.bytes()
        override fun contentLength(): Long? = okHttpResponseBody.contentLength()
        override fun contentType(): String = okHttpResponseBody.contentType()?.toString().orEmpty()
        override fun string(): String = okHttpResponseBody.string()
        override fun source(): BufferedSource = okHttpResponseBody.source()

        /**
         * Peeking reads ahead without consuming, so later reads still return the peeked bytes.
         */
        override fun peek(): InputStream =
            okHttpResponseBody.source().peek().inputStream()

        override fun close() = okHttpResponseBody.close()

        class BuilderImpl : Body.Builder() {
            private var contentType: String? = null
            private var contentLength: Long? = null
            private var data: InputStream? = null

            override fun contentType(contentType: String) = apply { this.contentType = contentType }

            override fun data(data: InputStream, contentLength: Long) =
                apply { this.data = data; this.contentLength = contentLength }

            override fun build(): Body {
                // Without data, an empty Buffer is used. A length of -1 means unknown, and an
                // unparseable content type gives no media type.
                val okHttpResponseBody = (data?.source()?.buffer() ?: Buffer())
                    .asResponseBody(contentType?.toMediaTypeOrNull(), contentLength ?: -1L)
                return BodyImpl(okHttpResponseBody)
            }
        }
    }

    /**
     * Closing the OkHttp response also closes its body.
     */
    override fun close() = okHttpResponse.close()
}
