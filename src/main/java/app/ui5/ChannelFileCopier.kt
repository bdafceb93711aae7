/*
 * Copies a byte channel into a file, through an okio sink or a RandomAccessFile channel.
 */
package app.ui5

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.copyTo
import okio.FileSystem
import okio.Path
import okio.buffer
import java.io.RandomAccessFile

suspend fun copyChannelToFile(channel: ByteReadChannel, fileSystem: FileSystem, path: Path) {
    if (fileSystem != FileSystem.SYSTEM) {
        fileSystem.sink(path).buffer().use { channel.copyTo(it) }
        return
    }
    RandomAccessFile(path.toFile(), "rw").use { raf ->
        raf.setLength(0)
        channel.copyTo(raf.channel)
    }

}
