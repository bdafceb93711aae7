/*
 * Streams an HTTP response body into the file held by a FileHolder, chunk by chunk, and reports
 * the running byte count and the declared length after each write. The output stream is opened on
 * the first chunk and stored on the holder. Both the cancel path and normal completion flush,
 * close and clear it, and cancelling also deletes the partial file.
 */
package app.location

import app.files.FileHolder
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import java.io.FileOutputStream

/**
 * 通用文件下载辅助函数
 */
suspend inline fun HttpResponse.copyToFile(
    fileHolder: FileHolder,
    isCancelled: () -> Boolean,
    crossinline progress: (Long, Long?) -> Unit,
) {
    var contentLength = contentLength()
    val channel = call.body<ByteReadChannel>()
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE) // 8192
    var bytesRead: Long = 0

    while (!channel.isClosedForRead) {
        // 取消时关闭文件流并删除未完成的文件
        if (isCancelled()) {
            fileHolder.stream?.flush()
            fileHolder.stream?.close()
            fileHolder.stream = null
            if (fileHolder.file.exists()) {
                fileHolder.file.delete()
            }
            return
        }

        val totalRead = channel.readAvailable(buffer, 0, buffer.size)
        if (totalRead == -1) break

        val actualRead = buffer.copyOf(totalRead)

        //初始化文件输出流
        if (fileHolder.stream == null) {
            // Overwrite mode: an existing file is truncated and replaced by this body. One
            // stream is reused for every chunk.
            fileHolder.stream = FileOutputStream(fileHolder.file, false)
        }

        // 写入文件流
        fileHolder.stream?.write(actualRead)
        bytesRead += totalRead
        // The second value is null when the response declares no Content-Length. For example,
        // chunks of 8192 and 100 bytes report 8192 and then 8292.
        progress(bytesRead, contentLength)
    }

    // 确保所有数据都已写入
    fileHolder.stream?.flush()
    fileHolder.stream?.close()
    fileHolder.stream = null
}
