/*
 * Handles renewal results from a Boolean flow. When the result is true, it shows a small success
 * alert whose trailing callback refetches the borrow data through the view model.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.borrow

import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_renew_book_success_subtitle
import briraren.composeapp.generated.resources.alert_renew_book_success_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.SuccessAlertType

class BookBorrowRenewCollector(
    private val dialog: CustomDialog?,
    private val viewModel: BookBorrowViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false result is dropped without an alert or a refresh.
        if (!value) return
        // Without a dialog host, even a successful renewal triggers no refresh, because fetchData
        // is only called from the alert's callback.
        val dialog = dialog ?: return
        val title = getString(Res.string.alert_renew_book_success_title)
        val subtitle = getString(Res.string.alert_renew_book_success_subtitle)
        dialog.showDialog(
            DialogType.SuccessAlert(
                title = title,
                message = subtitle,
                type = SuccessAlertType.small,
            ) {
                viewModel.fetchData()
            }
        )
    }
}
