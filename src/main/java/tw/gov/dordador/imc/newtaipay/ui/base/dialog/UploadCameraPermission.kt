/*
 * Asks for camera permission, suspending until the manager answers, then either opens image
 * capture or asks the caller to show a settings dialog for CAMERA.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import tw.gov.dordador.imc.newtaipay.utils.AppLogger
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus
import tw.gov.dordador.imc.newtaipay.utils.photo.ImageCapture
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionManager
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionType

/**
 * Helper to request camera permission and launch image capture.
 */
internal suspend fun requestCameraPermission(
    photoPermissionManager: PhotoPermissionManager,
    imageCapture: ImageCapture,
    dialog: CustomDialog?,
    showSettingDialog: (CustomDialog?, PermissionDialogType) -> Unit
) {
    val permissionStatus =
        photoPermissionManager.requestPermission(PhotoPermissionType.CAMERA)
    AppLogger.e("STATUS", permissionStatus.toString())

    // Any status other than Granted goes to the settings callback, with the dialog passed through
    // unchanged and possibly null.
    if (permissionStatus == PermissionStatus.Granted) {
        imageCapture.launch()
    } else {
        showSettingDialog(dialog, PermissionDialogType.CAMERA)
    }
}
