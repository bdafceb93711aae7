/*
 * Unwraps a public response body to the OkHttp ResponseBody held by ResponseImpl.BodyImpl.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Response

import okhttp3.ResponseBody

internal fun Response.Body.toOkHttpResponseBody(): ResponseBody = when (this) {
    is ResponseImpl.BodyImpl -> okHttpResponseBody
    else -> TODO("Response must be an instance created by Response.Builder")
}
