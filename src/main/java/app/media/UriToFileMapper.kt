/*
 * Turns picked content URIs into SelectedFile entries, classifying each by the MIME type the
 * content resolver reports, and hands the resulting list to callback. mode chooses how the input
 * is read and how types are classified. The default mode 2 expects one nullable Uri; modes 0 and 1
 * expect a list.
 */
package app.media

import android.content.Context
import android.net.Uri

/**
 * Converts picked content URIs to a List<SelectedFile> and passes it to [callback]
 */
class UriToFileMapper @JvmOverloads constructor(
    val callback: (List<SelectedFile>) -> Unit,
    val context: Context,
    val mode: Int = 2
) : (Any?) -> Unit {
    /**
     * p1 is cast per mode, so modes 0 and 1 need a List<Uri> and any other mode a Uri or null.
     */
    override fun invoke(p1: Any?) = when(mode){
        0->{
            // Multiple files mapper - uses MIME type detection
            @Suppress("UNCHECKED_CAST")
            val uriList = p1 as List<Uri>
            val files = uriList.map { uri ->
                val uriString = uri.toString()
                val mimeType = context.contentResolver.getType(uri) ?: ""
                val fileType = when {
                    // Mode 0 checks the full "image/" and "video/" prefixes; an unknown type reads
                    // as "" and becomes DOCUMENT.
                    mimeType.startsWith("image/") -> MediaType.IMAGE
                    mimeType.startsWith("video/") -> MediaType.VIDEO
                    else -> MediaType.DOCUMENT
                }
                SelectedFile(uriString, fileType)
            }
            callback(files)
        }
        1->{
            // Multiple files mapper - uses video prefix check
            @Suppress("UNCHECKED_CAST")
            val uriList = p1 as List<Uri>
            val files = uriList.map { uri ->
                val uriString = uri.toString()
                val mimeType = context.contentResolver.getType(uri)
                // Only a "video" prefix counts; null or any other type, documents included,
                // becomes IMAGE.
                val fileType = if (mimeType != null && mimeType.startsWith("video")) {
                    MediaType.VIDEO
                } else {
                    MediaType.IMAGE
                }
                SelectedFile(uriString, fileType)
            }
            callback(files)
        }
        else->{
            // Single file mapper
            val uri = p1 as Uri?
            val files = mutableListOf<SelectedFile>()
            // A null Uri skips this block, so callback still runs, with an empty list.
            uri?.let {
                val uriString = it.toString()
                val mimeType = context.contentResolver.getType(it)
                val fileType = if (mimeType?.startsWith("video") == true) {
                    MediaType.VIDEO
                } else {
                    MediaType.IMAGE
                }
                files.add(SelectedFile(uriString, fileType))
            }
            callback(files)
        }
    }
}
