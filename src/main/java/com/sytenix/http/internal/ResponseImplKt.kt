package com.sytenix.http.internal

import com.sytenix.httpcore.Response

import nj.l0_2

internal fun Response.Body.toOkHttpResponseBody(): l0_2 = when (this) {
    is ResponseImpl.BodyImpl -> okHttpResponseBody
    else -> TODO("Response must be an instance created by Response.Builder")
}
