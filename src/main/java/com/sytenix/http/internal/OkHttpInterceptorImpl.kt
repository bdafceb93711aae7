package com.sytenix.http.internal

import com.sytenix.httpcore.Interceptor
import com.sytenix.httpcore.Response
import com.sytenix.internal.javaextensions.toIOException

/**
 * Internal implementation of the [com.sytenix.httpcore.Interceptor] interface, facilitating interaction
 * between the user-defined interceptor and the OkHttp interceptor chain.
 *
 * This implementation adapts the user-provided [Interceptor] to the OkHttp
 * interceptor framework, enabling custom request modification and response handling.
 *
 * @property userInterceptor An instance of [Interceptor] for handling request interception.
 */
internal class OkHttpInterceptorImpl(private val userInterceptor: Interceptor) : okhttp3.Interceptor {
    /**
     * Intercepts HTTP requests and responses by invoking the user-provided [userInterceptor].
     * Converts any exceptions thrown by the user interceptor into an IOException.
     *
     * @param chain The [com.sytenix.httpcore.Interceptor.Chain] containing the request and response.
     * @return The resulting [com.sytenix.httpcore.Response].
     */
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        // Any Throwable from the user interceptor, Errors included, goes through toIOException, so
        // callers see one exception path.
        val response = try {
            userInterceptor.intercept(ChainImpl(chain))
        } catch (e: Throwable) {
            throw e.toIOException()
        }
        // This conversion runs outside the try, so its NotImplementedError is not converted.
        return response.toOkHttpResponse()
    }
}

/**
 * Converts a [Response] to an [com.sytenix.httpcore.Response] for use with OkHttp.
 * This extension function handles the conversion between ArcGIS public `ResponseImpl`
 * and OkHttp's response representation.
 *
 * @return The corresponding [com.sytenix.httpcore.Response] representation.
 * @throws NotImplementedError if the [Response] is not of type `ResponseImpl`.
 */
private fun Response.toOkHttpResponse(): okhttp3.Response {
    // Only a ResponseImpl carries an underlying okHttpResponse to hand back. Any other Response
    // implementation fails here.
    return if (this is ResponseImpl) {
        okHttpResponse
    } else {
        TODO(
            "Conversion from public Response object currently only supported " +
                "for ResponseImpl"
        )
    }
}
