package com.sytenix.http.internal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Response
import com.sytenix.httpcore.downloadToFile
import com.sytenix.httpcore.internal.HttpClientRequest
import com.sytenix.internal.jni.CoreFileRequest
import com.sytenix.internal.jni.CoreHTTPOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.util.UUID
import okhttp3.Request as OkRequest

/**
 * Http status code when recoverably failed.
 */
internal const val HTTP_STATUS_CODE_FAILED_RECOVERABLE = 0

/**
 * Http status code when request non-recoverably failed.
 */
internal const val HTTP_STATUS_CODE_FAILED_NONRECOVERABLE = -1

/**
 * When the HTTP Operation completes with the status code of this value, that is considered a
 * success.
 */
internal const val HTTP_STATUS_CODE_SUCCESS = 200

/**
 * Map CoreHTTPOperation to the local HttpOperation.
 */
internal fun CoreHTTPOperation.convertToPublic(): HttpOperation {
    // Only these four core operations are mapped, so HttpOperation.Head never comes out of this
    // conversion.
    return when (this) {
        CoreHTTPOperation.GET -> HttpOperation.Get
        CoreHTTPOperation.POST -> HttpOperation.Post
        CoreHTTPOperation.RAWPOST -> HttpOperation.RawPost
        CoreHTTPOperation.MULTIPARTPOST -> HttpOperation.MultipartPost
        else -> {
            TODO("CoreHTTPOperation enum not implemented")
        }
    }
}

/**
 * Value used when there is no ETag.
 */
internal const val HTTP_NO_ETAG = ""

/**
 * Creates a multipart post request by adding both regular and file parts.
 *
 * @return The resulting OkHttp [OkRequest].
 */
private fun HttpClientRequest.createMultipartPost(): OkRequest {
    // A random UUID is the part boundary, so it is unlikely to appear inside any parameter or file
    // data.
    val boundary = UUID.randomUUID().toString()
    // The body is multipart/form-data, and each part carries a form-data disposition.
    // Parameter parts come before file parts.
    val multipartBuilder = MultipartBody.Builder(boundary).setType(MultipartBody.FORM).apply {
        // add the parameters to the form part of the multipart post request
        this@createMultipartPost.parameters.forEach { nameValue ->
            this.addFormDataPart(nameValue.name, nameValue.value)
        }

        // add the file parts to the multipart post request
        this@createMultipartPost.fileParts.forEach { filePart ->
            addFormDataPart(
                name = filePart.name,
                filename = filePart.filename,
                body = filePart.data.toRequestBody((filePart.contentType?.toMediaType()))
            )
        }
    }

    return OkRequest.Builder().apply {
        this.url(this@createMultipartPost.url)

        // add all of the headers to the multipart request
        this@createMultipartPost.headers.forEach { nameValue ->
            addHeader(nameValue.name, nameValue.value)
        }

        // For multipart posts the parameters travel in the body, never in the query string.
        this.post(multipartBuilder.build())
    }.build()
}

/**
 * Map a parameterized request to an Okhttp Request.
 *
 * @return The resulting OkHttp [OkRequest].
 */
private fun HttpClientRequest.createPost(): OkRequest {
    // Build the post body from the parameters
    val okFormEncoding = FormBody.Builder().apply {
        // Parameters are form-url-encoded into the body, and repeated names stay as separate
        // fields.
        this@createPost.parameters.forEach { nameValue ->
            this.add(nameValue.name, nameValue.value)
        }
    }.build()

    // Assemble the headers
    val builder = OkRequest.Builder().apply {
        this.url(this@createPost.url)

        // addHeader appends, so duplicate header names are all sent rather than replaced.
        this@createPost.headers.forEach { nameValue ->
            this.addHeader(nameValue.name, nameValue.value)
        }

        // Add the parameters to the body of the request
        this.post(okFormEncoding)
    }

    return builder.build()
}

/**
 * Creates a Raw Post request to an [OkRequest].
 * @return The resulting OkHttp [OkRequest].
 */
private fun HttpClientRequest.createRawPost(): OkRequest {
    // If a request body has not been configured by the caller, then create a request body using
    // an empty array.
    val requestBody = this.rawData ?: ByteArray(0)

    // Assemble the headers
    val builder = OkRequest.Builder().apply {
        this.url(this@createRawPost.url)

        this@createRawPost.headers.forEach { nameValue ->
            this.addHeader(nameValue.name, nameValue.value)
        }

        // contentType must parse as a media type, otherwise toMediaType throws
        // IllegalArgumentException.
        this.post(requestBody.toRequestBody(this@createRawPost.contentType.toMediaType()))
    }

    return builder.build()
}

/**
 * The status code of a successful result, or [HTTP_STATUS_CODE_FAILED_RECOVERABLE] for a failure.
 */
internal val Result<Response>.statusCode: Int
    get() {
        // Any failure, whatever its exception, reports 0 (the recoverable code) and never -1.
        return getOrNull()?.code ?: HTTP_STATUS_CODE_FAILED_RECOVERABLE
    }

internal suspend fun CoreFileRequest.handleFileDownload(
    response: Response,
    progressListener: ((Long?, Long) -> Unit)?
) {
    // The file checks, writes and rename are blocking, so they run on the IO dispatcher.
    withContext(Dispatchers.IO) {
        var tmpFile: File? = null
        var responseBody = response.body
        try {
            val filePath = File(filePath)
            // The parent directory is never created here. If it is missing, the download ends on
            // the non-recoverable failure path.
            check(filePath.parentFile?.exists() == true) {
                "File download path does not exist: ${filePath.parentFile}"
            }
            // update the total bytes to be received for the file download operation
            totalBytesToReceive = responseBody?.contentLength() ?: 0
            // The temporary file sits beside the target, so the final rename stays on one file
            // system and filePath never holds a partial download.
            tmpFile = File.createTempFile(filePath.name, null, filePath.parentFile)
            responseBody?.downloadToFile(tmpFile) { total, current ->
                // notify the download progress listener about the total and current bytes
                progressListener?.invoke(total, current)
                // update the current bytes received for the file download operation
                currentBytesReceived = current
            }
            // rename the temporal file to the final file name
            if (!tmpFile.renameTo(filePath)) {
                // A failed rename is handled like any other download error: the temp file is
                // deleted and -1 is reported.
                throw IOException("Failed to rename temporary download file.")
            }
        } catch (exception: Throwable) {
            // delete the temporal file
            tmpFile?.delete()
            // Every failure, including the directory check, reports -1 with the exception and an
            // empty ETag.
            handleResponseWithResponse(
                null,
                HTTP_NO_ETAG,
                responseBody?.contentType(),
                HTTP_STATUS_CODE_FAILED_NONRECOVERABLE,
                exception,
                null
            )
            // Returning here keeps the success report below from also being sent.
            return@withContext
        }
        // delete the temporal file
        tmpFile?.delete()
        // On success the response's own status code is reported, so it need not be 200.
        handleResponseWithResponse(
            null,
            HTTP_NO_ETAG,
            responseBody?.contentType(),
            response.code,
            null,
            null
        )
    }
}

/**
 * The headers to send with the request.
 *
 * @param httpHeaders Map of header names to header values.
 */
private fun OkRequest.Builder.headers(httpHeaders: Map<String, String>): OkRequest.Builder {
    httpHeaders.forEach { (name, value) ->
        addHeader(name, value)
    }

    return this
}

/** Convert [HttpClientRequest] to Ok_http [OkRequest]. */
internal fun HttpClientRequest.toOkHttp(): OkRequest {
    // RawPost, MultipartPost and Post return directly. Only Head and the remaining operations
    // reach the shared build below.
    val requestBuilder = when (this.httpOperation) {
        HttpOperation.RawPost -> {
            return createRawPost()
        }
        HttpOperation.MultipartPost -> {
            return createMultipartPost()
        }
        HttpOperation.Post -> {
            return createPost()
        }
        HttpOperation.Head -> {
            // HEAD sends headers only, and its parameters are not added to the URL.
            OkRequest.Builder().head().url(this.url).apply {
                this@toOkHttp.headers.forEach { nameValue ->
                    this.addHeader(nameValue.name, nameValue.value)
                }
            }
        }
        else -> {
            // Build up the final URL.
            val finalUrl = this.url.toHttpUrl().newBuilder().apply {
                // addQueryParameter percent-encodes each name and value.
                this@toOkHttp.parameters.forEach { nameValue ->
                    this.addQueryParameter(nameValue.name, nameValue.value)
                }
            }.build()

            // when the max URL byte length is larger than the maximum supported size then re-write the request
            // as a POST otherwise continue to operate the request as a GET.
            if (finalUrl.toString().toByteArray().size > MAX_BYTE_LENGTH_URL_GET) {
                // The length is counted in UTF-8 bytes of the encoded URL. For example, 2048 bytes
                // exceeds 2047 and becomes a form POST with the parameters in the body.
                return createPost()
            }

            OkRequest.Builder().url(finalUrl).apply {
                this@toOkHttp.headers.forEach { nameValue ->
                    this.addHeader(nameValue.name, nameValue.value)
                }
            }
        }
    }
    return requestBuilder.build()
}

/**
 * The maximum number of characters in an encoded URL in order to continue with a GET. Larger than
 * this, the HttpClientRequest would be converted into a POST
 */
internal const val MAX_BYTE_LENGTH_URL_GET = 2047
