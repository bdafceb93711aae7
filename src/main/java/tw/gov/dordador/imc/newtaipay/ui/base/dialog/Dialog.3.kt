package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.open_camera
import briraren.composeapp.generated.resources.uploading
import briraren.composeapp.generated.resources.use_gallery
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionManager
import tw.gov.dordador.imc.newtaipay.utils.photo.PickerType
import tw.gov.dordador.imc.newtaipay.utils.photo.rememberImageCapture
import tw.gov.dordador.imc.newtaipay.utils.photo.rememberMediaPicker

/**
 * The default is null, so anything reading it outside a provider gets no dialog and must handle
 * that case.
 */
val LocalCustomDialog = staticCompositionLocalOf<CustomDialog?> {
    null
}

@Composable
fun LoadingView() {
    // The dismiss request does nothing, so back presses and outside taps never close the spinner;
    // whoever shows it must remove it.
    BaseDialog(
        onDismissRequest = {},
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun UploadingView() {
    BaseDialog(
        onDismissRequest = {},
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(36.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
            Text(stringResource(Res.string.uploading), style = TextStyle(fontSize = 24.sp))
        }
    }
}

@Composable
fun UploadSingleImageView(
    onSuccess: (MediaFile?) -> Unit = {},
    onCancel: () -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val photoPermissionManager = remember { PhotoPermissionManager() }

    // Only one image can be picked; an empty result passes null to onSuccess.
    val singleFilePickerLauncher = rememberMediaPicker(
        type = PickerType.IMAGE,
        maxSelection = 1
    ) { files ->
        onSuccess(files.firstOrNull())
    }

    val singleFileCaptureLauncher = rememberImageCapture(type = PickerType.IMAGE) {
        onSuccess(it)
    }

    // Read here, during composition, because the click lambdas below run outside it and cannot
    // read a CompositionLocal.
    val customDialog = LocalCustomDialog.current

    // Shows the alert that sends the user to the system permission settings
    fun showSettingDialog(
        dialog: CustomDialog?,
        type: PermissionDialogType
    ) {
        dialog?.showDialog(DialogType.PermissionAlert(type))
    }

    ActionSheetView(
        selections = mapOf(
            stringResource(Res.string.use_gallery) to {
                // Runs in the composition's scope, so a pending permission request is cancelled if
                // this sheet leaves composition.
                scope.launch {
                    photoPermissionManager.handleMediaPermission(
                        singleFilePickerLauncher,
                        customDialog
                    )
                }
            },
            stringResource(Res.string.open_camera) to {
                scope.launch {
                    photoPermissionManager.handleCameraPermission(
                        singleFileCaptureLauncher,
                        customDialog
                    )
                }
            }
        ),
        function = onCancel
    )
}
