/*
 * Builds a remembered ImageCapture whose launch opens the camera for a photo or a video and
 * reports the captured file through onResult. Before each launch, a fresh temporary Uri is written
 * into one shared state. The launcher callback later reads that same state to build the MediaFile,
 * so the Uri must be set before launching. A failed or cancelled capture reports null. In BOTH
 * mode an action sheet lets the user pick photo or video.
 */
package tw.gov.dordador.imc.newtaipay.utils.photo

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog

@Composable
fun rememberImageCapture(
    mode: PickerType,
    onResult: (MediaFile?) -> Unit
): ImageCapture {
    val context = LocalContext.current
    val dialog = LocalCustomDialog.current
    // One Uri state is shared by both launchers; it starts as Uri.EMPTY and only holds a real
    // target after launchPhoto or launchVideo runs.
    val photoUri = remember { mutableStateOf(Uri.EMPTY) }

    val photoLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        val result = if (success) {
            MediaFile(photoUri.value.toString(), MediaType.IMAGE)
        } else {
            null
        }
        onResult(result)
    }

    val videoLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CaptureVideo()
    ) { success ->
        val result = if (success) {
            // The video result reads the same shared state, so it gets the Uri that launchVideo
            // set.
            MediaFile(photoUri.value.toString(), MediaType.VIDEO)
        } else {
            null
        }
        onResult(result)
    }

    val capture = remember {
        ImageCapture {
            when (mode) {
                PickerType.IMAGE -> launchPhoto(context, photoLauncher, photoUri)
                PickerType.VIDEO -> launchVideo(context, videoLauncher, photoUri)
                // When no dialog is provided, dialog is null and launching in this mode does
                // nothing; otherwise each action-sheet label runs its own launch function.
                PickerType.BOTH -> dialog?.showDialog(
                    DialogType.ActionSheet(
                        selections = mapOf(
                            "拍照" to { launchPhoto(context, photoLauncher, photoUri) },
                            "錄影" to { launchVideo(context, videoLauncher, photoUri) }
                        )
                    )
                )
            }
        }
    }
    return capture
}

private fun launchPhoto(
    context: Context,
    launcher: ManagedActivityResultLauncher<Uri, Boolean>,
    photoUri: MutableState<Uri>
) {
    // The state is assigned first because the result callback reads photoUri rather than the
    // launched value.
    photoUri.value = ComposeFileProvider.getTempUri(context, MediaType.IMAGE)
    launcher.launch(photoUri.value)
}

private fun launchVideo(
    context: Context,
    launcher: ManagedActivityResultLauncher<Uri, Boolean>,
    photoUri: MutableState<Uri>
) {
    photoUri.value = ComposeFileProvider.getTempUri(context, MediaType.VIDEO)
    launcher.launch(photoUri.value)
}
