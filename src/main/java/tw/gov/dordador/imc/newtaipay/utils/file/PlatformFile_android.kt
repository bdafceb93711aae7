/*
 * Android side of the file picker. allowMultiple selects the system document contract. Each
 * returned content URI becomes a PlatformFile tagged with a FileType guessed from its MIME type,
 * and the whole list goes to onResult. The returned FilePicker only launches the remembered
 * launcher, so the caller starts picking through it and receives files only through the callback.
 */
package tw.gov.dordador.imc.newtaipay.utils.file

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberFilePicker(
    allowMultiple: Boolean,
    onResult: (List<PlatformFile>) -> Unit,
): FilePicker {
    val context = LocalContext.current

    val launcher =
        if (allowMultiple) {
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.OpenMultipleDocuments(),
            ) { uris: List<Uri> ->
                val platformFiles =
                    uris.map { uri ->
                        PlatformFile(uri.toString(), getFileType(context, uri))
                    }
                onResult(platformFiles)
            }
        } else {
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.OpenDocument(),
            ) { uri: Uri? ->
                val platformFiles =
                    if (uri != null) {
                        listOf(PlatformFile(uri.toString(), getFileType(context, uri)))
                    } else {
                        // A cancelled pick yields a null Uri, which is still reported to onResult
                        // as an empty list.
                        emptyList()
                    }
                onResult(platformFiles)
            }
        }

    return remember {
        FilePicker { launcher.launch(arrayOf("*/*")) }
    }
}

private fun getFileType(
    context: Context,
    uri: Uri,
): FileType {
    // A null MIME type falls back to an empty string that matches neither prefix, so an unknown
    // type and application/pdf both become DOCUMENT.
    val type = context.contentResolver.getType(uri) ?: ""
    return when {
        type.startsWith("image/") -> FileType.IMAGE
        type.startsWith("video/") -> FileType.VIDEO
        else -> FileType.DOCUMENT
    }
}
