package tw.gov.dordador.imc.newtaipay.ui.library.book

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_renew_book_title
import briraren.composeapp.generated.resources.ic_library_renew_book
import briraren.composeapp.generated.resources.later
import briraren.composeapp.generated.resources.renew_book

import org.jetbrains.compose.resources.getString

import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * Asks the user to confirm a book renewal through a system alert with an icon, a "later" button
 * and a renew button. Only the OK button calls renewBook on the view model. Cancelling leaves the
 * view model untouched.
 */
internal suspend fun renewBookDialog(
    dialog: CustomDialog?,
    viewModel: BookViewModel
) {
    val self = dialog
    // With a null dialog nothing is shown, and renewBook is never triggered.
    if (self != null) {
        // The strings load through suspend calls before the alert is built, so callers must run
        // this inside a coroutine.
        val title = getString(Res.string.alert_renew_book_title)
        val image = Res.drawable.ic_library_renew_book
        val negativeText = getString(Res.string.later)
        val positiveText = getString(Res.string.renew_book)
        self.showDialog(
            DialogType.SystemAlert(
                title,
                image = image,
                cancelTitle = negativeText,
                okTitle = positiveText,
                onOkClick = { viewModel.renewBook() }
            )
        )
    }
}
