/*
 * Asks the user to confirm removing a photo with a system alert whose title and buttons come from
 * localized string resources; confirming drops that media file from the view model's upload list.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.info

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_confirm_delete_photo_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm

import org.jetbrains.compose.resources.getString

import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile

internal suspend fun showDeletePhotoDialog(
    dialog: CustomDialog?,
    viewModel: MailAddViewModel,
    mediaFile: MediaFile,
) {
    // With no dialog host nothing is shown and the photo stays in the list.
    dialog?.run {
        // getString suspends, so all three labels resolve before the alert appears.
        showDialog(
            DialogType.SystemAlert(
                title = getString(Res.string.alert_confirm_delete_photo_title),
                cancelTitle = getString(Res.string.cancel),
                okTitle = getString(Res.string.confirm),
                onOkClick = {
                    viewModel.uploadImageList.remove(mediaFile)
                }
            )
        )
    }
}
