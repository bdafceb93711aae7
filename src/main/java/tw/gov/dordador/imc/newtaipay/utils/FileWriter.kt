/*
 * Writes a named file in the app's external Downloads directory, opening an append stream on the
 * first chunk and releasing it on close.
 */
package tw.gov.dordador.imc.newtaipay.utils

import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import tw.gov.dordador.imc.newtaipay.MainApplication

class FileWriter(fileName: String) {
    val context = MainApplication.instance

    private val file: File = File(
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
        fileName
    )

    private var fos: FileOutputStream? = null

    val filePath get() = file.absolutePath


    suspend fun writeChunk(bytes: ByteArray) {
        if (fos == null) {
            // Append mode lets chunks accumulate, so callers delete the file to start fresh.
            fos = FileOutputStream(file, /* append = */ true)
        }
        fos?.write(bytes)
    }

    suspend fun close() {
        fos?.flush()
        fos?.close()
        // Clearing the stream lets a later writeChunk reopen the file and keep appending.
        fos = null
    }

    suspend fun exists(): Boolean {
        return file.exists()
    }

    suspend fun delete() {
        if (file.exists()) file.delete()
    }
}
