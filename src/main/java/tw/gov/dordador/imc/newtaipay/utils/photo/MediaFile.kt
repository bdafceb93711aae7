/*
 * Wraps a content Uri string and its media type, and resolves every read through the application's
 * content resolver. It provides the display name, a cached video thumbnail, a whole-file stream
 * for sequential reading, and a size plus offset reads for chunked reading. getSize and readChunk
 * run on the IO dispatcher and open a fresh descriptor on each call, so chunks can be read in any
 * order.
 */
package tw.gov.dordador.imc.newtaipay.utils.photo

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.net.toUri
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tw.gov.dordador.imc.newtaipay.MainApplication

class MediaFile(
    private val _path: String,
    private val _type: MediaType
) {
    val path: String
        get() = _path

    val type: MediaType
        get() = _type

    /**
     * 取得檔名
     * */
    val fileName: String
        get() {
            // Falls back to "unknown" when the query returns no cursor, no row or no display-name
            // column.
            return extractFileName(MainApplication.Companion.instance, path.toUri()) ?: "unknown"
        }

    private fun extractFileName(context: Context, uri: Uri): String? {
        return context.contentResolver.query(uri, null, null, null, null)
            ?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (cursor.moveToFirst() && index >= 0) cursor.getString(index) else null
            }
    }

    /**
     * Only a non-null frame counts as cached; a null result is retried on the next call.
     */
    private var cachedThumbnail: ImageBitmap? = null

    /**
     * 取得影片縮圖
     * */
    suspend fun thumbnail(): ImageBitmap? {
        if (type != MediaType.VIDEO) return null

        cachedThumbnail?.let { return@thumbnail it }

        val retriever = MediaMetadataRetriever()
        return try {
            val app = MainApplication.Companion.instance
            val uri = path.toUri()

            app.contentResolver.openFileDescriptor(uri, "r")?.use {
                retriever.setDataSource(it.fileDescriptor)
            }

            // The time is given in microseconds, so this grabs a frame near the one-second mark.
            retriever.getFrameAtTime(1_000_000L)?.asImageBitmap().also {
                cachedThumbnail = it
            }
        } finally {
            // Runs even when opening or decoding throws, so the retriever is released on every
            // path.
            retriever.release()
        }
    }

    /**分段讀取檔案*/
    fun openSource(): MediaSource {
        val uri = path.toUri()
        // A null stream becomes an exception here; the stream is not closed and stays open inside
        // the returned channel.
        val input = MainApplication.instance.contentResolver.openInputStream(uri)
            ?: throw IllegalStateException("Cannot open uri")

        return MediaSource(input.toByteReadChannel())
    }

    suspend fun getSize(): Long = withContext(Dispatchers.IO) {
        val uri = path.toUri()
        val pfd = MainApplication.instance.contentResolver.openFileDescriptor(uri, "r")
        // A Uri that cannot be opened reports size 0.
        pfd?.use { it.statSize } ?: 0L
    }

    suspend fun readChunk(offset: Long, length: Int): ByteArray = withContext(Dispatchers.IO) {
        val uri = path.toUri()
        val pfd = MainApplication.instance.contentResolver.openFileDescriptor(uri, "r")
            ?: return@withContext ByteArray(0)

        pfd.use {
            val fis = FileInputStream(it.fileDescriptor)
            fis.use { stream ->
                val channel = stream.channel
                // Moving the channel also moves the stream's shared file position, so the
                // following read starts at offset.
                channel.position(offset)   // ⭐ seek
                val buffer = ByteArray(length)
                val read = stream.read(buffer)
                // A single read may return fewer bytes than requested: with length 4096 and 1000
                // bytes left, the result is trimmed to 1000 bytes, and at end of file it is empty.
                if (read <= 0) ByteArray(0)
                else if (read < length) buffer.copyOf(read)
                else buffer
            }
        }
    }
}
