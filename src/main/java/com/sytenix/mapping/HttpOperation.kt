/*
 * Gives each core HTTP operation value one singleton object, so public operations compare by
 * identity and carry their core value back for calls into the core.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreHTTPOperation

/**
 * HTTP query request type.
 */
public sealed class HttpOperation(
    internal val coreHttpOperation: CoreHTTPOperation
) {
    /**
     * HTTP GET.
     */
    public object Get : HttpOperation(CoreHTTPOperation.GET)

    /**
     * HTTP POST.
     */
    public object Post : HttpOperation(CoreHTTPOperation.POST)

    /**
     * HTTP multipart POST.
     */
    public object MultipartPost : HttpOperation(CoreHTTPOperation.MULTIPARTPOST)

    /**
     * HTTP raw POST.
     */
    public object RawPost : HttpOperation(CoreHTTPOperation.RAWPOST)

    /**
     * Unknown HTTP operation.
     */
    public object Unknown : HttpOperation(CoreHTTPOperation.UNKNOWN)

    public object Factory {
        /**
         * Each listed core value, including UNKNOWN, has its own object; any other value throws
         * IllegalArgumentException instead of falling back to Unknown. For example,
         * CoreHTTPOperation.RAWPOST returns RawPost.
         */
        public fun convertToPublic(coreHttpOperation: CoreHTTPOperation): HttpOperation =
            when (coreHttpOperation) {
                CoreHTTPOperation.GET -> Get
                CoreHTTPOperation.POST -> Post
                CoreHTTPOperation.MULTIPARTPOST -> MultipartPost
                CoreHTTPOperation.RAWPOST -> RawPost
                CoreHTTPOperation.UNKNOWN -> Unknown
                else -> throw IllegalArgumentException("Could not convert internal CoreHTTPOperation enum value to public type.")
            }
    }
}
