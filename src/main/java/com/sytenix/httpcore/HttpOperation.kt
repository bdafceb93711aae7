/*
 * Lists the ways a request can be sent; each case is a singleton object.
 */
package com.sytenix.httpcore

/**
 * How a request is sent.
 */
public sealed class HttpOperation {
    public object Get : HttpOperation()
    public object Head : HttpOperation()
    public object Post : HttpOperation()
    public object RawPost : HttpOperation()
    /**
     * toBaseRequest picks this for a post that carries file parts.
     */
    public object MultipartPost : HttpOperation()
}
