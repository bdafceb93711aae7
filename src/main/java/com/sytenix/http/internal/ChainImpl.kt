package com.sytenix.http.internal

import com.sytenix.httpcore.Chain
import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Response
import okhttp3.Interceptor
import okhttp3.Request as OkRequest
import okhttp3.Response as OkResponse

/**
 * Implements the [Chain] interface by wrapping an OkHttp Interceptor.Chain.
 * This implementation bridges the OkHttp library's chain mechanism with the common API.
 */
internal class ChainImpl(private val okHttpChain: Interceptor.Chain) : Chain {

    /**
     * Proceeds with the given request by converting it to an OkHttp request, processing it
     * through the OkHttp chain, and converting the response to a common [Response].
     *
     * @param request The [Request] to process.
     * @return The resulting [Response] after processing the request.
     */
    override fun proceed(request: Request): Response {
        val okRequest = request.toOkHttpRequest()
        // Later interceptors and the network call run inside this call, and its response is what
        // gets converted and returned.
        val okResponse = okHttpChain.proceed(okRequest)
        return okResponse.convertToPublic()
    }

    /**
     * Retrieves the current [Request] being processed by the chain.
     *
     * @return The current [Request].
     */
    override fun request(): Request {
        // Each call wraps the chain's current request in a new object. No wrapper is cached
        // between calls.
        return okHttpChain.request().convertToPublic()
    }
}

/**
 * Converts an OkHttp [OkRequest] to the common [Request].
 *
 * @return The common [Request] created from the provided OkHttp request.
 */
private fun OkRequest.convertToPublic(): Request {
    return RequestImpl(this)
}

/**
 * Converts an OkHttp [OkResponse] to the common [Response].
 *
 * @return The common [Response] created from the provided OkHttp response.
 */
private fun OkResponse.convertToPublic(): Response {
    // Each call produces a new wrapper around the given response.
    return ResponseImpl(this)
}
