/*
 * Builds a remembered launcher for the system photo picker and chooses single or multiple
 * selection from the limit. The chosen ActivityResult launcher is wrapped in a MediaPickerLauncher
 * that requests the given media type when invoked. Picked URIs reach onPicked through a
 * UriToFileMapper that is remembered per context and callback.
 */
package app.ui5

import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.media.MediaPickerLauncher
import app.media.MediaType
import app.media.UriToFileMapper

@Composable
fun rememberMediaPicker(
    mediaType: MediaType,
    limit: Int?,
    onPicked: (Uri?) -> Unit
): MediaPickerLauncher {
    val context = LocalContext.current

    // This mapper is shared by both multi-select branches, and remember rebuilds it only when
    // context or onPicked changes.
    val onPickedSafe = remember(context, onPicked) {
        UriToFileMapper(onPicked, context, 1)
    }

    val launcher = when (limit) {
        // A limit of 1 uses the single-item contract instead of a multi-select one.
        1 -> {
            val input = ActivityResultContracts.PickVisualMedia()
            val onPickedSingle = remember(context, onPicked) {
                UriToFileMapper(onPicked, context)
            }
            rememberLauncherForActivityResult(
                contract = input,
                onResult = onPickedSingle
            )
        }
        null -> {
            // With no limit, the picker's own maximum is used where the platform picker exists
            // (Android 13+, or Android 11+ with SDK extension 2); otherwise the maximum is
            // Int.MAX_VALUE.
            val max = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                MediaStore.getPickImagesMaxLimit()
            } else {
                Int.MAX_VALUE
            }
            val contract = ActivityResultContracts.PickMultipleVisualMedia(maxItems = max)
            rememberLauncherForActivityResult(
                contract = contract,
                onResult = onPickedSafe
            )
        }
        else -> {
            // Any other limit is passed as the maximum, so a limit of 5 allows up to five items.
            val contract = ActivityResultContracts.PickMultipleVisualMedia(maxItems = limit)
            rememberLauncherForActivityResult(
                contract = contract,
                onResult = onPickedSafe
            )
        }
    }

    // Remembered per mediaType and launcher, so a later mediaType or limit is picked up.
    return remember(mediaType, launcher) {
        MediaPickerLauncher { launcher.launch(mediaType.request) }
    }
}
