/*
 * Wraps an OkHttp request behind the library's Request type and builds new ones from it. The
 * read-side properties are derived lazily from the wrapped okhttp3.Request the first time they are
 * accessed. The nested Builder starts either empty or from an existing RequestImpl. It writes
 * headers straight onto an OkHttp builder but keeps URL, method, parameters, body and file parts
 * in its own fields. Only build() decides where the parameters go: into the query string for GET
 * and HEAD, or into a form body for POST. build() requires a URL to have been set and returns a
 * new RequestImpl that carries the file parts.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.Request
import java.util.UUID
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Internal implementation of the [Request] class, serving as the backend for API operations.
 * This class is not intended for direct use in client code. Clients should interact with
 * [Request] instances, which do not expose any backend-specific implementations.
 *
 * @property okHttpRequest okhttp's `Request` object.
 * @property fileParts A list of file parts included in the request.
 */
internal class RequestImpl(
    internal val okHttpRequest: okhttp3.Request,
    override val fileParts: List<FilePart> = listOf()
) : Request() {

    override val url: String by lazy { okHttpRequest.url.toStringNoParameters() }

    // Form body parameters take precedence over the URL's query parameters.
    override val parameters: List<Parameter> by lazy {
        val body = okHttpRequest.body
        // A form body's fields replace the URL's query parameters rather than merging with them,
        // and a query key with no value, such as ?flag, maps to an empty string.
        if (body is FormBody) {
            (0 until body.size).map { index ->
                Parameter(body.name(index), body.value(index))
            }
        } else {
            (0 until okHttpRequest.url.querySize).map { index ->
                Parameter(
                    okHttpRequest.url.queryParameterName(index), okHttpRequest.url.queryParameterValue(index) ?: ""
                )
            }
        }
    }

    /**
     * OkHttp headers iterate as name/value pairs, so a repeated header name yields one entry per
     * value, in order.
     */
    override val headers: List<Header> by lazy {
        okHttpRequest.headers.map {
            Header(it.first, it.second)
        }
    }

    override val method: Method by lazy { okHttpRequest.method.toRequestMethod() }

    /**
     * Passing this lets the new builder start from this request's URL, method, parameters, body,
     * file parts and headers.
     */
    override fun newBuilder(): Request.Builder {
        return RequestImpl.Builder(this)
    }

    internal class Builder(
        private val request: RequestImpl? = null
    ) : Request.Builder() {
        private val okHttpRequestBuilder = request?.okHttpRequest?.newBuilder() ?: okhttp3.Request.Builder()
        private var url = request?.url
        private var method = request?.method ?: Method.Get
        /**
         * The lists are copied so that edits made through the builder leave the source request's
         * lists unchanged.
         */
        private val parameters = request?.parameters?.toMutableList() ?: mutableListOf()
        private var postRequestBody: RequestBody? = request?.okHttpRequest?.body
        private val fileParts = request?.fileParts?.toMutableList() ?: mutableListOf()

        /**
         * Headers are appended, so repeated names are kept; setHeader replaces instead.
         */
        override fun addHeader(header: Header): Request.Builder {
            okHttpRequestBuilder.addHeader(header.name, header.value)
            return this
        }

        override fun addHeader(name: String, value: String): Request.Builder {
            okHttpRequestBuilder.addHeader(name, value)
            return this
        }

        override fun addHeaders(headers: Iterable<Header>): Request.Builder {
            headers.forEach {
                addHeader(it)
            }
            return this
        }

        override fun addParameter(parameter: Parameter): Request.Builder {
            parameters.add(parameter)
            return this
        }

        override fun addParameter(name: String, value: String): Request.Builder {
            parameters.add(Parameter(name, value))
            return this
        }

        /**
         * Inside also, it.parameters is the builder's field, not the argument that shadows it.
         */
        override fun addParameters(parameters: Iterable<Parameter>): Request.Builder {
            return this.also {
                it.parameters.addAll(parameters)
            }
        }

        override fun build(): Request {
            // The local copy lets the null check smart-cast, because url is a mutable property.
            val url = url
            check(!url.isNullOrEmpty()) { "URL must not be empty." }

            // The bare URL is set first. GET and HEAD overwrite it with the query-string form,
            // while POST keeps it and sends the parameters in the body.
            okHttpRequestBuilder.url(url)

            when (method) {
                Method.Unknown -> throw IllegalStateException("Request method must not be Unknown.")
                Method.Get -> {
                    val urlWithQueryParameters = url.toUrlWithQueryParameters(parameters)
                    // Switch to a POST request when the full URL would be too long.
                    if (urlWithQueryParameters.toString().toByteArray().size > 2047) {
                        // When the encoded URL reaches 2048 UTF-8 bytes or more, for example 3000,
                        // the parameters move into a form body and the request becomes a POST to
                        // the bare URL. At exactly 2047 bytes it stays a GET.
                        post(parameters)
                        checkNotNull(postRequestBody) {
                            "Request body for POST request not defined"
                        }
                        okHttpRequestBuilder.post(postRequestBody!!)
                    } else {
                        okHttpRequestBuilder.url(urlWithQueryParameters)
                    }
                }
                // HEAD always puts the parameters in the query string, with no length limit.
                Method.Head -> {
                    okHttpRequestBuilder.url(url.toUrlWithQueryParameters(parameters))
                }
                Method.Post -> {
                    // Parameters replace any earlier form body. If the body is raw or multipart,
                    // the parameters are not sent at all.
                    if ((postRequestBody == null || postRequestBody is FormBody) && parameters.isNotEmpty()) {
                        post(parameters)
                        okHttpRequestBuilder.post(postRequestBody as FormBody)
                    } else {
                        if (postRequestBody is MultipartBody) {
                            okHttpRequestBuilder.post(postRequestBody as MultipartBody)
                        } else {
                            // A POST with neither parameters nor a body fails here with
                            // IllegalStateException.
                            checkNotNull(postRequestBody) {
                                "Request body for POST request not defined"
                            }
                            okHttpRequestBuilder.post(postRequestBody!!)
                        }
                    }
                }
            }

            return RequestImpl(
                okHttpRequestBuilder.build(),
                fileParts
            )
        }

        override fun head(): Request.Builder {
            method = Method.Head
            // The OkHttp method is set here with no body, and build() later supplies the URL.
            okHttpRequestBuilder.method("HEAD", null)
            return this
        }

        override fun post(): Request.Builder {
            method = Method.Post
            return this
        }

        /**
         * Each call discards any earlier file part and body, so a request holds at most one file
         * part. A random UUID serves as the multipart boundary, and a null contentType leaves the
         * part without a media type.
         */
        override fun post(name: String, filename: String, data: ByteArray, contentType: String?): Request.Builder {
            method = Method.Post
            fileParts.clear()
            fileParts.add(FilePart(name, contentType, filename, data))
            postRequestBody = MultipartBody.Builder(UUID.randomUUID().toString())
                .setType(MultipartBody.FORM)
                .addFormDataPart(name, filename, data.toRequestBody(contentType?.toMediaType()))
                .build()
            return this
        }

        /**
         * Builds a form body from all parameters in their insertion order, overwriting any
         * previous body.
         */
        private fun post(parameters: Iterable<Parameter>): Builder {
            method = Method.Post
            postRequestBody = FormBody.Builder().apply {
                parameters.forEach {
                    add(it.name, it.value)
                }
            }.build()
            return this
        }

        internal override fun post(rawData: ByteArray, contentType: String): Request.Builder {
            method = Method.Post
            postRequestBody = rawData.toRequestBody(contentType.toMediaType())
            return this
        }

        override fun removeHeader(name: String): Request.Builder {
            okHttpRequestBuilder.removeHeader(name)
            return this
        }

        /**
         * Removes every parameter whose name matches exactly; the match is case-sensitive.
         */
        override fun removeParameter(name: String): Request.Builder {
            parameters.removeAll { it.name == name }
            return this
        }

        override fun setHeader(name: String, value: String): Request.Builder {
            okHttpRequestBuilder.header(name, value)
            return this
        }

        /**
         * The string is stored unchecked and parsed only in build(), where toHttpUrl throws
         * IllegalArgumentException for a malformed URL.
         */
        override fun url(url: String): Request.Builder {
            this.url = url
            return this
        }

        /**
         * addQueryParameter percent-encodes each name and value and appends it after any query
         * already present in the URL.
         */
        private fun String.toUrlWithQueryParameters(queryParameters: Iterable<Parameter>): HttpUrl =
            this.toHttpUrl().run {
                newBuilder().apply {
                    queryParameters.forEach {
                        addQueryParameter(it.name, it.value)
                    }
                }.build()
            }
    }
}
