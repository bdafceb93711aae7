/*
 * Builds a remembered media picker that opens the system photo picker and reports the chosen items
 * as MediaFile values tagged as image or video. The limit picks the launcher: null uses the
 * multi-pick contract with its default cap, 1 uses the single-item contract, and any other value
 * caps a multi-pick at that number. Every path sends the picked URIs through uriIsVideo, which
 * asks the content resolver for the MIME type. The returned MediaPicker's action launches
 * whichever launcher was built, filtered by the picker type.
 */
package tw.gov.dordador.imc.newtaipay.utils.photo

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberMediaPicker(
    type: PickerType,
    limits: Int?,
    onResult: (List<MediaFile>) -> Unit
): MediaPicker {
    val context = LocalContext.current
    // Shared by both multi-pick launchers; it keeps the picker's URI order, and a cancelled pick
    // arrives as an empty list, so onResult gets an empty list.
    val onMultipleResult: (List<Uri>) -> Unit = { uris ->
        onResult(
            uris.map {
                MediaFile(
                    it.toString(),
                    if (uriIsVideo(context, it)) MediaType.VIDEO else MediaType.IMAGE
                )
            }
        )
    }

    val mediaPickerMulti = when (limits) {
        null -> {
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.PickMultipleVisualMedia(),
                onResult = onMultipleResult
            )
        }

        1 -> {
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.PickVisualMedia(),
                onResult = { uri ->
                    val result = mutableListOf<MediaFile>()
                    uri?.let {
                        result.add(
                            MediaFile(
                                uri.toString(),
                                if (uriIsVideo(context, it)) MediaType.VIDEO else MediaType.IMAGE
                            )
                        )
                    }
                    onResult(result)
                }
            )
        }

        else -> {
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.PickMultipleVisualMedia(limits),
                onResult = onMultipleResult
            )
        }
    }

    // Rebuilt when the picker type or the launcher changes, so a later type or limit is used.
    return remember(type, mediaPickerMulti) {
        MediaPicker {
            mediaPickerMulti.launch(
                PickVisualMediaRequest(
                    when (type) {
                        PickerType.IMAGE -> ActivityResultContracts.PickVisualMedia.ImageOnly
                        PickerType.VIDEO -> ActivityResultContracts.PickVisualMedia.VideoOnly
                        PickerType.BOTH -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
                    }
                )
            )
        }
    }
}

private fun uriIsVideo(context: Context, uri: Uri): Boolean {
    // A URI whose type the resolver cannot report is treated as an image. For example, "video/mp4"
    // gives VIDEO and "image/jpeg" gives IMAGE, because only the "video" prefix is checked.
    val mimeType = context.contentResolver.getType(uri) ?: return false
    return mimeType.startsWith("video")
}
