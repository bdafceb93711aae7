package com.sytenix.httpcore

/**
 * Watches or changes the requests of the HTTP client and their responses.
 */
public fun interface Interceptor {
    public fun intercept(chain: Chain): Response
}
