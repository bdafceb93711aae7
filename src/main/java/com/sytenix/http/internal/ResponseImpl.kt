package com.sytenix.http.internal

import aa.n_2

import app.files.b_2
import app.files.i
import app.files.j_2
import app.files.l_2

import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Response

import java.io.Closeable
import java.io.InputStream

import nj.d0_2
import nj.j0_2
import nj.l0_2

import app.http.f_2

/**
 * Each property is read from the wrapped response once, on first access, then cached.
 */
internal class ResponseImpl(internal val okHttpResponse: j0_2) : Response(), Closeable {
    override val host: String by lazy { okHttpResponse.c.a.d }
    override val eTag: String by lazy {
        // The header name is matched ignoring case; a missing ETag gives an empty string, not
        // null.
        okHttpResponse.b0.firstOrNull { it.first.equals("etag", true) }?.second ?: ""
    }
    override val code: Int by lazy { okHttpResponse.Z }
    override val headers: List<Request.Header> by lazy {
        okHttpResponse.b0.map { Request.Header(it.first, it.second) }
    }
    override val message: String by lazy { okHttpResponse.Y }
    override val body: Body? by lazy { okHttpResponse.c0?.let(::BodyImpl) }
    /**
     * No body means an empty content type.
     */
    override val contentType: String by lazy { body?.contentType().orEmpty() }

    class BuilderImpl : Builder() {
        /**
         * Used when code() is never called.
         */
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
            // The request is required and must be a RequestImpl, otherwise conversion throws.
            val request = checkNotNull(request) { "Request must not be null" }.toOkHttpRequest()
            val okHttpResponseCode = code
            val okHttpHeaders = with(n_2(3)) {
                headers.forEach { b(it.name, it.value) }
                h()
            }
            val okHttpResponseBody = body?.toOkHttpResponseBody()
            // A negative code fails with IllegalStateException, and this only happens after the
            // headers and body have been converted.
            check(code >= 0) { "code < 0: $code" }
            // The protocol is always HTTP_2, whatever the request used; the other arguments are
            // fixed values as well.
            val okHttpResponse = j0_2(
                request,
                d0_2.HTTP_2,
                "",
                okHttpResponseCode,
                null,
                okHttpHeaders,
                okHttpResponseBody,
                null,
                null,
                null,
                0L,
                0L,
                null
            )
            return ResponseImpl(okHttpResponse)
        }
    }

    class BodyImpl(internal val okHttpResponseBody: l0_2) : Body(), Closeable {
        override fun byteStream(): InputStream = okHttpResponseBody.source().t0()
        override fun bytes(): ByteArray = okHttpResponseBody.bytes()
        override fun contentLength(): Long? = okHttpResponseBody.contentLength()
        override fun contentType(): String = okHttpResponseBody.b().toString()
        override fun string(): String = okHttpResponseBody.string()
        override fun source(): l_2 = okHttpResponseBody.source()

        override fun peek(): InputStream =
            i(okHttpResponseBody.source().peek(), 1)

        /**
         * Closing the body closes the wrapped body.
         */
        override fun close() = okHttpResponseBody.close()

        class BuilderImpl : Body.Builder() {
            private var contentType: String? = null
            private var contentLength: Long? = null
            private var data: InputStream? = null

            override fun contentType(contentType: String) = apply { this.contentType = contentType }

            override fun data(data: InputStream, contentLength: Long) =
                apply { this.data = data; this.contentLength = contentLength }

            override fun build(): Body {
                val okHttpResponseBody = f_2(
                    contentType,
                    contentLength ?: -1L,
                    data?.let { b_2.c(b_2.g(it)) } ?: j_2()
                )
                return BodyImpl(okHttpResponseBody)
            }
        }
    }

    /**
     * Closing the response closes the wrapped response.
     */
    override fun close() = okHttpResponse.close()
}
