package com.sytenix.http.internal

import com.sytenix.httpcore.Request

import nj.f0_2
import nj.v_2

internal fun Request.toOkHttpRequest(): f0_2 = when (this) {
    is RequestImpl -> okHttpRequest
    else -> TODO("Request must be an instance obtained from Chain.request()")
}

/**
 * Matching ignores case, so "post" maps to Post; any other verb, such as "PUT", maps to Unknown
 * rather than failing.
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
internal fun v_2.toStringNoParameters(): String {
    if ((f?.let { it.size / 2 } ?: 0) > 0) {
        val urlBuilder = f()
        for (name in g()) {
            if (urlBuilder.g == null) {
                continue
            }
            val encodedName = nj.b_2.d(name, " !\"#\$&'(),/:;<=>?@[]\\^`{|}~", 0, 0, 219)
            // the list holds name/value pairs; walk it backwards and drop each pair with a matching name
            for (index in urlBuilder.g!!.size - 2 downTo 0 step 2) {
                if (encodedName == urlBuilder.g!![index]) {
                    // Removing index + 1 before index keeps index pointing at the name, and
                    // walking backwards keeps earlier pairs at their positions.
                    urlBuilder.g!!.removeAt(index + 1)
                    urlBuilder.g!!.removeAt(index)
                    if (urlBuilder.g!!.isEmpty()) {
                        urlBuilder.g = null
                        break
                    }
                }
            }
        }
        return urlBuilder.b().h
    }
    return h
}
