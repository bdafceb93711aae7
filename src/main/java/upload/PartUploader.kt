/*
 * Uploads one slice of a file to a presigned URL with retries and returns the part number with the
 * ETag header from the server. The caller supplies a shared semaphore. The permit is taken before
 * the bytes are read and held through every attempt, which caps how many parts are read and sent
 * at once. The slice is read on the IO dispatcher, then sent by HTTP PUT up to three times.
 */
package upload

import android.util.Log
import app.location.Environment2
import app.media.SelectedFile
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import tw.gov.dordador.imc.newtaipay.model.PartETag
import tw.gov.dordador.imc.newtaipay.model.PresignedUrlItem

class PartUploader(
    private val semaphore: Semaphore,
    private val api: SelectedFile,
    private val offset: Long,
    private val size: Int,
    private val client: HttpClient,
    private val item: PresignedUrlItem,
    private val partNumber: Int
) {
    suspend fun upload(): PartETag {
        // Acquired outside the try, so the finally releases only a permit that was actually taken.
        semaphore.acquire()
        try {
            val data = withContext(Dispatchers.IO) {
                api.readBytes(offset, size)
            }
            // Holds the most recent exception, used only if the loop ends without an ETag.
            var lastError: Exception? = null
            var attemptResult: String? = null

            // Up to three attempts, waiting attempt * 1s between them.
            for (i in 1..3) {
                try {
                    val resp = client.put(item.url) {
                        setBody(data)
                        header("Content-Type", "application/octet-stream")
                    }
                    if (resp.status == HttpStatusCode.OK) {
                        // A 200 response without an ETag header still ends the loop, which leaves
                        // attemptResult null.
                        attemptResult = resp.headers["ETag"]
                        break
                    } else {
                        val message = "Part $partNumber upload failed with status: ${resp.status}"
                        if (Environment2.valueOf("PROD") != Environment2.PROD) {
                            Log.e("UPLOAD", message)
                        }
                        if (i == 3) {
                            throw Exception(message)
                        }
                    }
                } catch (e: Exception) {
                    lastError = e
                    if (i == 3) {
                        throw e
                    }
                }
                // Reached only after the first and second attempts, so the waits are 1s and then
                // 2s.
                delay(i * 1000L)
            }

            if (attemptResult != null) {
                return PartETag(partNumber, attemptResult)
            } else {
                throw lastError ?: Exception("Upload part $partNumber failed unknown error")
            }
        }finally {
            semaphore.release()
        }
    }
}
