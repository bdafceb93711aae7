package com.sytenix.httpcore

import com.sytenix.http.internal.statusCode
import com.sytenix.http.internal.handleFileDownload
import com.sytenix.internal.jni.CoreFileRequest
import com.sytenix.internal.jni.CoreRequest

/**
 * BaseRequest is the internal base class for all requests sent to
 * [ArcGISHttpClient].
 */
public abstract class BaseRequest internal constructor(
  /**
   * A request is associated to a Core Request from the C++ layer.
   */
  internal var associatedCoreRequest : CoreRequest? = null,
) {

  /**
   * Callback function that receives progress updates, if one is defined.
   */
  public open val progressListener: ((totalBytes: Long?, progressBytes: Long) -> Unit)? = null

  public companion object {

    /**
     * The name of the token parameter.
     */
    public const val TOKEN_PARAMETER = "token"

    /**
     * The name of the referer header.
     */
    public const val REFERER_HTTP_HEADER = "Referer"
  }

  /**
   * The request URL to fetch.
   * This can be either the constructed URL in each Request or
   * can be any other HTTP(s) URL
   */
  public abstract val url: String

  /**
   * This may contain Raw Data from a JNI request. It may be null.
   */
  public open val rawData: ByteArray? = null

  /**
   * The parameters used in the request.
   */
  public open val parameters: MutableList<Request.Parameter> = mutableListOf()

  /**
   * The headers used in the request.
   */
  public open val headers: MutableList<Request.Header> = mutableListOf()

  /**
   * The httpOperation used in the request.
   */
  public open val httpOperation: HttpOperation = HttpOperation.Get

  /**
   * The content type used in the request.
   */
  public open val contentType: String = ""

  /**
   * The file parts used in the request.
   */
  public open val fileParts: List<FilePart> = listOf()

  /**
   * Passes the [result] of this request on to the associated Core request.
   */
  internal open suspend fun handleResponse(result: Result<Response>) {
    // A failed result gives a null response and body.
    val response = result.getOrNull()
    val responseBody = response?.body
    val core = associatedCoreRequest
      ?: throw IllegalStateException("CoreRequest must not be null.")
    // File requests with a body are handed to the file download handler.
    if (core is CoreFileRequest && result.isSuccess && responseBody != null) {
      // The handler is used only for a successful file request that has a body.
      core.handleFileDownload(response, progressListener)
    } else {
      // Else, handle other responses here, before JNI.
      val statusCode: Int = result.statusCode
      // An RtcRequest consumes the whole body. Other requests only peek at small bodies, and with
      // no response the data is null.
      val responseData: ByteArray? = when {
        this.shouldConsume -> responseBody?.bytes()
        response != null -> response.getDataIfFailureResponse()
        else -> null
      }
      // A missing eTag is passed on as an empty string.
      core.handleResponseWithResponse(
        responseData,
        response?.eTag ?: "",
        responseBody?.contentType(),
        statusCode,
        result.exceptionOrNull(),
        response
      )
    }
  }

  /**
   * Apply each header from [additionalHeaders] to this Request's headers.
   */
  internal fun applyAdditionalHeaders(additionalHeaders: Iterable<Request.Header>) {
    // Headers are appended, so a name already present is kept and may then appear twice.
    additionalHeaders.forEach { headers += it }
  }
}
