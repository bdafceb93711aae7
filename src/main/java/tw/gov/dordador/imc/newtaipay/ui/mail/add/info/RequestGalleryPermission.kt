/*
 * Mirrors the camera flow for the photo gallery: asks for gallery permission, opens the media
 * picker when granted, otherwise hands the caller a settings action naming the gallery type.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.info

import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaPicker
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionManager
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionType

internal suspend fun requestGalleryPermission(
    photoPermissionManager: PhotoPermissionManager,
    mediaPicker: MediaPicker,
    action: (MailInfoActionType) -> Unit,
) {
    val type = PhotoPermissionType.GALLERY
    val status = photoPermissionManager.requestPermission(type)
    // Any status other than Granted falls through to the settings action.
    if (status == PermissionStatus.Granted) {
        mediaPicker.launch()
    } else {
        action(MailInfoActionType.Setting(type))
    }
}
