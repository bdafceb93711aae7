package com.sytenix.httpcore

import com.sytenix.http.internal.RtcRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okio.buffer
import okio.sink
import java.io.File

/**
 * Downloads the Response Body to [destinationFile].
 * The current coroutine thread will not be blocked.
 *
 * The coroutine will be cancelled and a CancellationException thrown if the other thread
 * calls .cancel().
 *
 * [progressListener] will be called after each chunk is written, with
 * numbers indicating download progress
 */
public suspend fun Response.Body.downloadToFile(
    destinationFile: File,
    progressListener: ((Long?, Long) -> Unit)?,
) {
    // The reads and writes block, so they run on the IO dispatcher.
    withContext(Dispatchers.IO) {
        this@downloadToFile.source().use { source ->
            destinationFile.sink().buffer().use { sink ->

                val length = this@downloadToFile.contentLength() ?: -1L
                // A negative content length is reported to the listener as null, meaning the total
                // is unknown.
                val contentLength: Long? = if (length >= 0) length else null
                var totalBytesRead = 0L
                val bufferSize = 8 * 1024
                // Lets a cancellation take effect before any bytes are read.
                yield()
                // Each read moves at most 8192 bytes and returns -1 at the end of the body.
                var bytes = source.read(sink.buffer, bufferSize.toLong())
                while (bytes >= 0) {
                    totalBytesRead += bytes
                    // Writes only full segments to the file. The rest is flushed when the sink is
                    // closed.
                    sink.emitCompleteSegments()
                    // The total is cumulative. For example, three full reads report 24576.
                    progressListener?.invoke(contentLength, totalBytesRead)
                    // A cancellation here throws CancellationException, and the bytes already
                    // written stay in the file.
                    yield()
                    bytes = source.read(sink.buffer, bufferSize.toLong())
                }
            }
        }
    }
}

/**
 * Extracts the data from this Response.
 * Returns the data from a non-consuming peek, if content length is <= 1500 bytes.
 * Returns null otherwise
 */
internal fun Response.getDataIfFailureResponse(): ByteArray? =
    if ((this.body?.contentLength() ?: -1L) in 0L..1500L) this.getDataNoConsume() else null

/**
 * Peeking reads the remaining body into memory without consuming it, so the body can still be read
 * afterwards.
 */
private fun Response.getDataNoConsume(): ByteArray? =
    this.body?.source()?.peek()?.use { it.readByteArray() }

/**
 * Only an RtcRequest reads and consumes the full response body.
 */
internal val BaseRequest.shouldConsume: Boolean
    get() {
        return when (this) {
            is RtcRequest -> true
            else -> false
        }
    }
