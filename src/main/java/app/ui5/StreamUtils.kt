package app.ui5

import android.os.Build
import androidx.lifecycle.s0_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Reads all remaining bytes from the specified [InputStream] into a [ByteArray].
 */
@Throws(IOException::class)
fun InputStream.readAllBytes(): ByteArray {
    // Capacity is at least DEFAULT_BUFFER_SIZE, larger when available() reports more.
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
    val temp = ByteArray(DEFAULT_BUFFER_SIZE)
    var read = read(temp) // Read chunk-by-chunk (8KB) until EOF
    // Only -1 ends the loop; a zero-length read writes nothing and reads again.
    while (read >= 0) {
        buffer.write(temp, 0, read) // Write chunk to the output stream
        read = read(temp)
    }
    // concat the chunks into a single array
    val result = buffer.toByteArray()
    return result
}

/**
 * Passes [cookie] and [sectionName] to the tracing helper on API 29 and above; does nothing below.
 */
fun traceSection(cookie: Long, sectionName: String) {
    // Below API 29 nothing is passed to the tracing helper.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        s0_2.k(cookie, sectionName)
    }
}
