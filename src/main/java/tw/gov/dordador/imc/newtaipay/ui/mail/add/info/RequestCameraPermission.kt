/*
 * Asks for camera permission and, once granted, starts image capture; any other outcome is
 * reported to the caller as a settings action for the camera type.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.info

import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus
import tw.gov.dordador.imc.newtaipay.utils.photo.ImageCapture
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionManager
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionType

internal suspend fun requestCameraPermission(
    photoPermissionManager: PhotoPermissionManager,
    imageCapture: ImageCapture,
    action: (MailInfoActionType) -> Unit,
) {
    val type = PhotoPermissionType.CAMERA
    val status = photoPermissionManager.requestPermission(type)
    // Only Granted launches the camera; denied or any other status routes to settings.
    if (status == PermissionStatus.Granted) {
        imageCapture.launch()
    } else {
        action(MailInfoActionType.Setting(type))
    }
}
