/*
 * Describes an HTTP response as interceptors see it, with builders for making a response and its
 * body. A Body wraps the payload, which can be read as a stream, bytes, text or an okio source, or
 * looked at through peek.
 */
package com.sytenix.httpcore

import okio.BufferedSource
import java.io.Closeable
import java.io.InputStream

/**
 * An HTTP response: status, headers and body.
 */
public abstract class Response : Closeable {
    public abstract val host: String

    public abstract val eTag: String

    public abstract val code: Int

    /**
     * Headers reuse Request.Header and are kept in a list, so the same name can appear more than
     * once.
     */
    public abstract val headers: List<Request.Header>

    public abstract val message: String

    public abstract val body: Body?

    public abstract val contentType: String

    /**
     * The body of a response, read once as bytes, text or a stream.
     */
    public abstract class Body {
        public abstract fun byteStream(): InputStream

        public abstract fun bytes(): ByteArray

        public abstract fun contentLength(): Long?

        public abstract fun contentType(): String?

        public abstract fun string(): String

        public abstract fun source(): BufferedSource

        /**
         * Returns its own stream over the body, apart from byteStream().
         */
        public abstract fun peek(): InputStream

        public abstract class Builder {
            public abstract fun contentType(contentType: String): Builder

            /**
             * Takes the stream together with its length, which the stream alone does not report.
             */
            public abstract fun data(data: InputStream, contentLength: Long): Builder

            public abstract fun build(): Body
        }
    }

    public abstract class Builder {
        public abstract fun code(code: Int): Builder

        public abstract fun addHeader(header: Request.Header): Builder

        public abstract fun addHeader(name: String, value: String): Builder

        /**
         * Ties the built response to the request it answers.
         */
        public abstract fun request(request: Request): Builder

        public abstract fun body(body: Body): Builder

        public abstract fun build(): Response
    }
}
