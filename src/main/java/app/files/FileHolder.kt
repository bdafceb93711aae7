package app.files

import java.io.File
import java.io.FileOutputStream

/**
 * The file a download is written to and its append stream, opened on the first chunk
 * (app.location.copyToFile; the same pair that utils.FileWriter keeps privately).
 */
class FileHolder(val file: File) {
    var stream: FileOutputStream? = null
}
