/*
 * Wraps a content URI string and its FileType, and answers queries about that file through the
 * application's ContentResolver. The display name comes from a provider query. Size and byte
 * ranges come from a fresh read-only descriptor opened on the IO dispatcher for each call, and
 * openSource streams the whole content as a Ktor channel. The only state kept between calls is the
 * cached video thumbnail.
 */
package tw.gov.dordador.imc.newtaipay.utils.file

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

class PlatformFile(val path: String, val fileType: FileType) {

    private var cachedThumbnail: ImageBitmap? = null

    fun getFileName(): String {
        val uri = path.toUri()
        // Falls back to "unknown" when the provider returns no cursor, no rows or no display-name
        // column.
        return extractFileName(MainApplication.instance, uri) ?: "unknown"
    }

    private fun extractFileName(context: Context, uri: Uri): String? {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        return cursor?.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (it.moveToFirst() && nameIndex >= 0) it.getString(nameIndex) else null
        }
    }

    suspend fun thumbnail(): ImageBitmap? {
        if(fileType != FileType.VIDEO && fileType != FileType.IMAGE) return null
        // Only videos get a generated thumbnail
        if(fileType == FileType.IMAGE) return null
        // A decoded frame is reused on later calls; a null result is not cached, so it is retried
        // next time.
        cachedThumbnail?.let { return it }
        val retriever = MediaMetadataRetriever()
        try {
            MainApplication.instance.contentResolver.openFileDescriptor(path.toUri(), "r")
                ?.use { retriever.setDataSource(it.fileDescriptor) }
            // The time is in microseconds, so 1_000_000 asks for a frame about one second into the
            // video.
            cachedThumbnail = retriever.getFrameAtTime(1_000_000L)?.asImageBitmap()
            return cachedThumbnail
        }catch (e: Exception) {
            return null
        }finally {
            // Runs on every path, including success and caught exceptions.
            retriever.release()
        }
    }

    fun openSource(): FileSource {
        val stream = MainApplication.instance.contentResolver.openInputStream(path.toUri())
            ?: error("Cannot open uri")
        return FileSource(stream.toByteReadChannel())
    }

    suspend fun getSize(): Long = withContext(Dispatchers.IO) {
        MainApplication.instance.contentResolver.openFileDescriptor(path.toUri(), "r")
            ?.use { it.statSize } ?: 0L
    }

    suspend fun readChunk(offset: Long, length: Int): ByteArray {
        return withContext(Dispatchers.IO) {
            MainApplication.instance.contentResolver.openFileDescriptor(path.toUri(), "r")
                ?.use { pfd ->
                    FileInputStream(pfd.fileDescriptor).use { inputStream ->
                        inputStream.channel.position(offset)
                        val buffer = ByteArray(length)
                        val bytesRead = inputStream.read(buffer)
                        // A single read may return fewer bytes than asked for: asking for 4096
                        // bytes when only the last 1000 remain yields a 1000-byte copy, and end of
                        // file gives an empty array.
                        if (bytesRead <= 0) ByteArray(0)
                        else if (bytesRead < length) buffer.copyOf(bytesRead)
                        else buffer
                    }
                } ?: ByteArray(0)
        }
    }
}
