/*
 * Adapts an OkHttp Response to HttpClientResponse and keeps the request that produced it; code,
 * message and eTag are read on every access, while body and headers are converted once, on first
 * use, and then cached.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Request
import com.sytenix.httpcore.internal.HttpClientRequest
import com.sytenix.httpcore.internal.HttpClientResponse
import com.sytenix.httpcore.internal.HttpClientResponseBody
import java.io.Closeable
import okhttp3.Response

internal class HttpClientResponseImpl(
    override val request: HttpClientRequest,
    private val okHttpResponse: Response
) : HttpClientResponse, Closeable {

    override fun close() = okHttpResponse.close()

    override val body: HttpClientResponseBody? by lazy {
        okHttpResponse.body?.let { HttpClientResponseBodyImpl(it) }
    }

    override val code: Int
        get() = okHttpResponse.code

    override val message: String
        get() = okHttpResponse.message

    override val headers: List<Request.Header> by lazy {
        okHttpResponse.headers.map { Request.Header(it.first, it.second) }
    }

    /**
     * A response without an ETag header yields an empty string.
     */
    override val eTag: String
        get() = okHttpResponse.header(name = "ETag").orEmpty()
}
