/*
 * Requests gallery permission and waits for the answer, then opens the media picker or asks the
 * caller to show a settings dialog for GALLERY.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaPicker
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionManager
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionType

/**
 * Helper to request gallery permission and launch media picker.
 */
internal suspend fun requestGalleryPermission(
    photoPermissionManager: PhotoPermissionManager,
    mediaPicker: MediaPicker,
    dialog: CustomDialog?,
    showSettingDialog: (CustomDialog?, PermissionDialogType) -> Unit
) {
    val permissionStatus =
        photoPermissionManager.requestPermission(PhotoPermissionType.GALLERY)
    // Only Granted opens the picker; any other status goes to the settings callback with the same,
    // possibly null, dialog.
    if (permissionStatus == PermissionStatus.Granted) {
        mediaPicker.launch()
    } else {
        showSettingDialog(dialog, PermissionDialogType.GALLERY)
    }
}
