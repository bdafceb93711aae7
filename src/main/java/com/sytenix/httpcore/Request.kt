/*
 * Describes an HTTP request in a form interceptors can read, and lets them build a new one through
 * a Builder from builder() or newBuilder(). toBaseRequest copies such a request into the internal
 * BaseRequest that the client sends. It maps the request's method onto an HttpOperation and adapts
 * the public progress listener to the internal callback's argument order.
 */
package com.sytenix.httpcore

import com.sytenix.http.internal.RequestImpl

/**
 * An HTTP request as seen by an [Interceptor]: its URL, method, headers, parameters and file parts.
 */
public abstract class Request {
    public abstract val url: String

    public abstract val parameters: List<Parameter>

    public abstract val headers: List<Header>

    public abstract val method: Method

    public abstract val fileParts: List<FilePart>

    public abstract fun newBuilder(): Builder

    public companion object {
        /** A builder for a new request. */
        public fun builder(): Builder = RequestImpl.Builder()
    }

    public data class Header(val name: String, val value: String)

    public data class Parameter(val name: String, val value: String)

    /**
     * In toBaseRequest, Unknown and Get both become HttpOperation.Get, Head becomes Head, and Post
     * becomes Post or MultipartPost.
     */
    public sealed class Method {
        public object Unknown : Method()
        public object Get : Method()
        public object Head : Method()
        public object Post : Method()
    }

    /**
     * Builds a new [Request], or a changed copy of one.
     */
    public abstract class Builder {
        public abstract fun addHeader(header: Header): Builder

        public abstract fun addHeader(name: String, value: String): Builder

        public abstract fun addHeaders(headers: Iterable<Header>): Builder

        public abstract fun addParameter(parameter: Parameter): Builder

        public abstract fun addParameter(name: String, value: String): Builder

        public abstract fun addParameters(parameters: Iterable<Parameter>): Builder

        public abstract fun head(): Builder

        public abstract fun post(): Builder

        public abstract fun post(name: String, filename: String, data: ByteArray, contentType: String?): Builder

        /**
         * Being internal, this raw-body form can't be called from outside the module.
         */
        internal abstract fun post(rawData: ByteArray, contentType: String): Builder

        public abstract fun removeHeader(name: String): Builder

        public abstract fun removeParameter(name: String): Builder

        public abstract fun setHeader(name: String, value: String): Builder

        public abstract fun url(url: String): Builder

        public abstract fun build(): Request
    }
}

/**
 * The internal request sent for this request; a download passes its [progressListener]
 * (bytes transferred, total bytes; the total is -1 while unknown).
 */
internal fun Request.toBaseRequest(
    progressListener: ((bytesTransferred: Long, totalBytes: Long) -> Unit)? = null
): BaseRequest {
    // Captured so the object expression below can reach the source request, since this inside it
    // means the new BaseRequest.
    val request = this
    return object : BaseRequest() {
        override val url: String = request.url
        /**
         * Copied into new mutable lists, so adding to the BaseRequest's parameters or headers
         * leaves the source request's lists as they are.
         */
        override val parameters: MutableList<Request.Parameter> = request.parameters.toMutableList()
        override val headers: MutableList<Request.Header> = request.headers.toMutableList()
        /**
         * The file part list is reused as is, not copied.
         */
        override val fileParts: List<FilePart> = request.fileParts
        override val httpOperation: HttpOperation = when (request.method) {
            Request.Method.Head -> HttpOperation.Head
            // A post with any file part goes as multipart and one without as a plain form post;
            // e.g. a post with one FilePart maps to MultipartPost.
            Request.Method.Post -> if (request.fileParts.isEmpty()) HttpOperation.Post else HttpOperation.MultipartPost
            else -> HttpOperation.Get
        }
        /**
         * Swaps the argument order: the internal callback passes (total, progress) with a nullable
         * total, and the public one takes (transferred, total) with -1 for unknown; e.g. (null,
         * 512) reaches the listener as (512, -1).
         */
        override val progressListener: ((totalBytes: Long?, progressBytes: Long) -> Unit)? =
            progressListener?.let { listener -> { total, progress -> listener(progress, total ?: -1L) } }
    }
}
