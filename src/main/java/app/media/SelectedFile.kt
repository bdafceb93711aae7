/*
 * Pairs a content URI string with its MediaType and looks up the file's display name through the
 * application instance's content resolver.
 */
package app.media

import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.ui.graphics.ImageBitmap
import tw.gov.dordador.imc.newtaipay.MainApplication

class SelectedFile(
    val uri: String?,
    val fileType: MediaType
) {
    var uploadTask: ImageBitmap? = null

    /**
     * Get the real display name from URI, or "unknown" when it has none
     */
    fun getDisplayName(): String {
        val context = MainApplication.instance
        // A null cursor, an empty result or a missing DISPLAY_NAME column all end up as "unknown".
        val fileName = context.contentResolver.query(Uri.parse(uri), null, null, null, null)
            ?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (cursor.moveToFirst() && index >= 0) cursor.getString(index) else null
            }

        return fileName ?: "unknown"
    }
}
