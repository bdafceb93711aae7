/*
 * Shows an add-bookmark confirmation alert whose OK button calls addBookmark. Nothing happens when
 * dialog is null.
 */
package tw.gov.dordador.imc.newtaipay.ui.library

import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal suspend fun libraryScreenActionAddBookmark(
    dialog: CustomDialog?,
    viewModel: LibraryViewModel
) {
    dialog?.showDialog(
        dialogType = DialogType.AddBookmarkAlert(
            onOkClick = viewModel::addBookmark,
        ),
    )
}
