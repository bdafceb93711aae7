/*
 * Streams an HTTP GET body into a FileWriter in 8 KB chunks, deleting any earlier file first.
 * Cancellation is checked before each read, progress is reported after each chunk, and the writer
 * is closed whether the loop ends or throws.
 */
package tw.gov.dordador.imc.newtaipay.utils

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.coroutineScope
import tw.gov.dordador.imc.newtaipay.network.appHttpClient

suspend fun downloadFile(
    url: String,
    fileWriter: FileWriter,
    onProgress: (downloaded: Long, total: Long?) -> Unit = { _, _ -> },
    isCancelled: () -> Boolean = { false }
) = coroutineScope {

    // 若已存在檔案 → 刪除重建
    if (fileWriter.exists()) {
        // Needed because writeChunk appends, so a leftover file would keep its old bytes ahead of
        // the new ones.
        fileWriter.delete()
    }

    val client: HttpClient = appHttpClient

    client.prepareRequest {
        url(url)
        method = HttpMethod.Get
    }.execute { response ->

        val total = response.contentLength()
        val channel = response.body<ByteReadChannel>()

        val buffer = ByteArray(8 * 1024)
        var downloaded = 0L

        try {
        while (!channel.isClosedForRead) {
            if (isCancelled()) break

            val bytesRead = channel.readAvailable(buffer, 0, buffer.size)
            if (bytesRead == -1) break

            // Writes only the bytes just read, e.g. 3000 of 8192, never stale buffer contents.
            fileWriter.writeChunk(buffer.copyOf(bytesRead))

            downloaded += bytesRead
            onProgress(downloaded, total)
        }

        } finally {
        // 關閉 FileWriter
        fileWriter.close()
        }
    }
}
