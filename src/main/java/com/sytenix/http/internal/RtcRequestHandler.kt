package com.sytenix.http.internal

import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.FileDownloadTask
import com.sytenix.httpcore.Request
import com.sytenix.httpcore.shouldConsume
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.awaitCancellation
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreFileRequest
import com.sytenix.internal.jni.CoreRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * HTTP request handler for [CoreRequest].
 */
internal class RtcRequestHandler {
    /**
     * Handles and converts the [coreRequest] to the package's internal [Request].
     */
    suspend fun handleRequest(coreRequest: CoreRequest) {
        val request = coreRequest.toApiRequest()
        val requestContext = coreRequest.requestContext

        if (coreRequest is CoreFileRequest && requestContext is FileDownloadTask) {
            // Handle file download request; the core request is not closed here
            requestContext.handleRangeDownload(request)
            return
        }
        // use closes the core request after handling, on success or failure.
        coreRequest.use {
            // Handle regular request
            try {
                // coroutineScope returns only after the watcher child ends, so the watcher is
                // cancelled once the response is handled; otherwise this call stays suspended
                // until the core request is cancelled.
                coroutineScope {
                    // Launch a job to watch for cancellation of the core request
                    val launchCoreRequestCancellationWatcher = launch(Dispatchers.IO) {
                        coreRequest.awaitCancellation()
                        this@coroutineScope.cancel("Network request has been cancelled: ${coreRequest.getURI()}")
                    }
                    // Execute the request
                    val response = ArcGISEnvironment.arcGISHttpClient.fetchResponse(request)
                    try {
                        request.handleResponse(response)
                        // Close the launched coroutine that is watching for cancellation
                        launchCoreRequestCancellationWatcher.cancel()
                    } finally {
                        // Runs even if handling throws; the response is closed here only when
                        // shouldConsume is set.
                        if (request.shouldConsume) {
                            response.getOrNull()?.close()
                        }
                    }
                }
            } catch (e: Throwable) {
               // Fetch errors, cancellation and exceptions from handleResponse all arrive here and
               // are reported to the request before use closes the core request.
               request.handleResponse(Result.failure(exception = e))
            }
        }
    }
}

/**
 * Utility function for adding or replacing items within a list.
 *
 * If an item with the `name` from [item] does not exist in the list, then it
 * gets appended. Otherwise, it is replaced by [item].
 *
 */
private fun MutableList<Request.Parameter>.addOrReplace(item: Request.Parameter) {
    // Only the first parameter with a matching name is replaced; later duplicates stay.
    val index = indexOfFirst { it.name == item.name }
    if (index >= 0) {
        this[index] = item
    } else {
        this.add(item)
    }
}


/**
 * Adds a token to this [BaseRequest]'s parameters, replacing any existing token value.
 */
 fun BaseRequest.applyTokenToParameters(token: String) {
    val tokenParameter = Request.Parameter(name = "token", value = token)
    parameters.addOrReplace(tokenParameter)
}

/**
 * Utility function for adding headers to the request.
 *
 * The [newHeaders] get appended to original set of headers.
 *
 */
fun BaseRequest.applyHttpHeaders(newHeaders: Map<String, String>) {
    headers.addAll(newHeaders.map {
        Request.Header(it.key, it.value)
    })
}

/**
 * Converts a [CoreRequest] to a [BaseRequest] from the  ArcGISHttp package.
 */
internal fun CoreRequest.toApiRequest(): BaseRequest {
    val context = requestContext
    // Without a context a new request is built, and no token or headers are copied in this branch.
    return if (context == null) {
        RtcRequest.create(this)
    } else {
        val request = when (context) {
            is BaseRequest -> context
            is FileDownloadTask -> context.currentRequest
                ?: throw IllegalStateException("FileDownloadTask: currentRequest not set")
            else -> throw IllegalArgumentException("Unsupported request context type: $context")
        }
        request.associatedCoreRequest = this
        // check if token is available and apply
        val tokenElement = getParameters().at(CoreElement.fromString("token"))
        if (tokenElement != null) {
            request.applyTokenToParameters(tokenElement.getValueAsString())
        }
        val headers = getHeaders().convertToPublic<String, String>()
        request.applyHttpHeaders(headers)

        request
    }
}
