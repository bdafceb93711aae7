/*
 * Converts between the public request model and OkHttp: it unwraps requests, maps method names to
 * Request.Method, and strips query parameters from URLs.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Request

import okhttp3.HttpUrl

internal fun Request.toOkHttpRequest(): okhttp3.Request = when (this) {
    is RequestImpl -> okHttpRequest
    else -> TODO("Request must be an instance obtained from Chain.request()")
}

/**
 * Matching ignores case, so "post" maps to Post, while any other verb such as PUT yields Unknown.
 */
internal fun String.toRequestMethod(): Request.Method =
    when (uppercase()) {
        "GET" -> Request.Method.Get
        "HEAD" -> Request.Method.Head
        "POST" -> Request.Method.Post
        else -> Request.Method.Unknown
    }

/**
 * Returns this URL as a string with all query parameters removed.
 */
internal fun HttpUrl.toStringNoParameters(): String {
    if (querySize > 0) {
        val urlBuilder = newBuilder()
        for (name in queryParameterNames) {
            urlBuilder.removeAllQueryParameters(name)
        }
        return urlBuilder.build().toString()
    }
    return toString()
}
