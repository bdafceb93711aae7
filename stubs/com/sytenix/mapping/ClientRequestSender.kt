package com.sytenix.mapping

import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.FileDownloadTask
import java.io.File

/**
 * Stand-in for the map SDK's sender of requests through its native core (the core library is not
 * available). The core would add tokens, raise ArcGIS authentication challenges and write file
 * downloads; the stand-in sends each request straight through the environment's
 * [com.sytenix.httpcore.ArcGISHttpClient] and writes a download's body to its file itself.
 */
internal object ClientRequestSender {

    suspend fun sendRequest(
        url: String,
        request: BaseRequest,
        authenticationMode: ArcGISAuthenticationMode = ArcGISAuthenticationMode.Allowed
    ): Result<ClientResponse> =
        ArcGISEnvironment.arcGISHttpClient.fetchResponse(request).map { ClientResponse(it) }

    suspend fun sendFileRequest(url: String, path: String, request: BaseRequest): Result<Unit> =
        ArcGISEnvironment.arcGISHttpClient.fetchResponse(request).mapCatching { response ->
            response.use {
                check(response.code in 200..299) { "Download of $url failed: ${response.code} ${response.message}" }
                val body = checkNotNull(response.body) { "Response body is null" }
                val total = body.contentLength()
                var transferred = 0L
                body.byteStream().use { input ->
                    File(path).outputStream().use { output ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            transferred += read
                            request.progressListener?.invoke(total, transferred)
                        }
                    }
                }
            }
        }

    suspend fun sendFileRequest(url: String, path: String, task: FileDownloadTask): Result<Unit> =
        sendFileRequest(url, path, checkNotNull(task.currentRequest) { "FileDownloadTask: currentRequest not set" })
}
