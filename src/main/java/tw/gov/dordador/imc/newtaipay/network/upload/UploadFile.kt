/*
 * Uploads a media file to the server in parts and returns an UploadResult. upload fetches the
 * upload config for a part size and asks the server to start an upload. uploading then reads byte
 * ranges of the file, PUTs each one to its presigned URL with limited parallelism and retries, and
 * collects the returned ETags. completeUploadFile sends those part numbers and ETags to finish the
 * upload. Repository errors and failed parts come back as UploadResult.Error instead of being
 * thrown.
 */
package tw.gov.dordador.imc.newtaipay.network.upload

import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

import tw.gov.dordador.imc.newtaipay.model.CompleteUploadRequest
import tw.gov.dordador.imc.newtaipay.model.InitUploadData
import tw.gov.dordador.imc.newtaipay.model.InitUploadRequest
import tw.gov.dordador.imc.newtaipay.model.PartETag
import tw.gov.dordador.imc.newtaipay.model.UploadFeature
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.appHttpClient
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.utils.AppLogger
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile

object UploadFile {
    suspend fun upload(
        file: MediaFile,
        feature: UploadFeature
    ): UploadResult {
        // A failed config fetch returns early, so initUpload is never called.
        val uploadConfig = when (val result = Api.uploadRepo.getUploadConfig()) {
            is ApiResult.Error -> return UploadResult.Error(result)
            is ApiResult.Success -> result.response
        }
        // This one value is sent to initUpload and also used as the offset stride in uploading, so
        // the server's parts must use the same size.
        val partSize = uploadConfig.data.partSize.max
        val fileSize = file.getSize()
        val apiResult =
            Api.uploadRepo.initUpload(
                data = InitUploadRequest(
                    filename = file.fileName,
                    size = fileSize,
                    mimeType = getMimeType(file.fileName),
                    feature = feature,
                    partSize = partSize
                )
            )
        // Only a successful init moves on to the part uploads.
        return when (apiResult) {
            is ApiResult.Error -> UploadResult.Error(apiResult)
            is ApiResult.Success -> {
                uploading(file, apiResult.response.data, partSize)
            }
        }
    }

    private suspend fun uploading(
        file: MediaFile,
        data: InitUploadData,
        partSize: Long
    ): UploadResult {
        val uploadId = data.uploadId
        val fileSize = file.getSize()
        // Upload each part to its presigned URL in part-number order, then complete the upload
        val partsToUpload = data.presignedUrls.sortedBy { it.partNumber }
        val client = appHttpClient

        return try {
            val uploadedParts = coroutineScope {
                val semaphore = Semaphore(3) // Limit to 3 concurrent uploads

                val deferredResults = partsToUpload.mapIndexed { index, urlInfo ->
                    async(Dispatchers.IO) {
                        // A permit stays held through all retries and backoff delays, so a part
                        // that is retrying still takes one of the three slots. Because the chunk
                        // is read inside the permit, no more than three chunks sit in memory at
                        // once.
                        semaphore.withPermit {
                            // Example: with a partSize of 5242880 and index 2, the offset is
                            // 10485760.
                            val offset = index * partSize
                            // The last part gets the remainder. For example, with a fileSize of 12
                            // MB and a partSize of 5 MB, index 2 gives min(5, 2) = 2 MB.
                            val size = minOf(partSize, fileSize - offset).toInt()
                            val chunk = file.readChunk(offset, size)

                            var attempts = 0
                            val maxAttempts = 3

                            var resultETag: String? = null
                            var lastError: Exception? = null

                            // A non-200 status and a thrown exception both use up an attempt. The
                            // third failure throws before reaching the delay, so the waits are
                            // only 1 s and 2 s.
                            while (attempts < maxAttempts) {
                                attempts++
                                try {
                                    val response =
                                        client.put(urlInfo.url) {
                                            setBody(chunk)
                                            header(HttpHeaders.ContentType, "application/octet-stream")

                                            method = HttpMethod.Put
                                        }

                                    // If a 200 response has no ETag header, the loop still breaks
                                    // with a null value, and the check below throws.
                                    if (response.status == HttpStatusCode.OK) {
                                        resultETag = response.headers["ETag"]
                                        break
                                    } else {
                                        val errorMsg = "Part ${urlInfo.partNumber} upload failed with status: ${response.status}"
                                        AppLogger.e("UPLOAD", errorMsg)
                                        // This throw is caught by the catch below, which rethrows
                                        // it because attempts already equals maxAttempts.
                                        if (attempts == maxAttempts) throw Exception(errorMsg)
                                    }
                                } catch (e: Exception) {
                                    lastError = e
                                    if (attempts == maxAttempts) throw e
                                }
                                delay(1000L * attempts) // Backoff
                            }

                            val finalETag = resultETag ?: throw (lastError ?: Exception("Upload part ${urlInfo.partNumber} failed unknown error"))
                            PartETag(partNumber = urlInfo.partNumber, eTag = finalETag)
                        }
                    }
                }

                // The first failing part makes coroutineScope cancel the other uploads, and its
                // exception reaches the outer catch.
                deferredResults.awaitAll()
            }

            val sortedParts = uploadedParts.sortedBy { it.partNumber }
            // Completion is sent under data.uuid with the parts in ascending part-number order.
            completeUploadFile(data.uuid, sortedParts)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure from reading, the PUT calls or retries is turned into an error result
            // here, so callers get an error result and not an exception.
            UploadResult.Error(ApiResult.Error(e.message ?: "Unknown error", null))
        }
    }

    private suspend fun completeUploadFile(
        uuid: String,
        parts: List<PartETag>
    ): UploadResult {
        val request = CompleteUploadRequest(parts = parts)
        return when (val apiResult = Api.uploadRepo.completeUpload(uuid, request)) {
            is ApiResult.Error -> UploadResult.Error(apiResult)
            is ApiResult.Success -> {
                // On success, the response data from the completion call is returned as the
                // result.
                UploadResult.Success(apiResult.response.data)
            }
        }
    }

    fun getMimeType(fileName: String): String {
        // A name with no dot gives an empty extension and falls to the octet-stream default.
        // Lowercasing means "IMG.JPG" maps to image/jpeg, and "a.tar.gz" is checked only as "gz".
        return when (fileName.substringAfterLast('.', "").lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "webp" -> "image/webp"
            "heic", "heif" -> "image/heic"
            "mp4" -> "video/mp4"
            "m4v" -> "video/x-m4v"
            "mov" -> "video/quicktime"
            "webm" -> "video/webm"
            "mkv" -> "video/x-matroska"
            "3gp" -> "video/3gpp"
            "avi" -> "video/x-msvideo"
            "flv" -> "video/x-flv"
            "wmv" -> "video/x-ms-wmv"
            "mpg", "mpeg" -> "video/mpeg"
            else -> "application/octet-stream"
        }
    }
}
