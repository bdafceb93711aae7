/*
 * Splits a file into consecutive slices, one per presigned URL, and uploads them concurrently. It
 * returns the ETags in the same order as the URL list. Each slice becomes a PartUploader
 * coroutine, and all of them share one semaphore.
 */
package upload

import app.media.SelectedFile
import io.ktor.client.HttpClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import tw.gov.dordador.imc.newtaipay.model.PartETag
import tw.gov.dordador.imc.newtaipay.model.PresignedUrlItem

class PartsUploader(
    private val parts: List<PresignedUrlItem>,
    private val partSize: Long,
    private val totalSize: Long,
    private val api:SelectedFile,
    private val client: HttpClient
) {
    suspend fun uploadAll(): List<PartETag> = coroutineScope {
        // At most three parts hold a permit at a time; PartUploader acquires and releases it.
        val semaphore = Semaphore(3)
        val deferList = mutableListOf<Deferred<PartETag>>()

        parts.forEachIndexed { index, item ->
            val partNumber = item.partNumber
            // The offset comes from the list position, not partNumber. For example, partSize 5,
            // totalSize 12 and index 2 give offset 10 and size 2.
            val offset = index * partSize
            val size =  minOf(partSize, totalSize - offset).toInt()

            deferList += async(Dispatchers.IO) {
                PartUploader(
                    semaphore, api, offset, size, client, item, partNumber
                ).upload()
            }
        }
        // If any part throws, coroutineScope cancels the rest and rethrows.
        deferList.awaitAll()
    }
}
