package com.sytenix.httpcore

/**
 * The request on its way through the interceptors, and the way to pass it on.
 */
public interface Chain {
    public fun request(): Request

    public fun proceed(request: Request): Response
}
