/*
 * Shows a message toast after an invoice is deleted and pops the navigation back stack when the
 * toast finishes. With a null dialog, nothing is shown and no navigation happens.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.detail

import androidx.navigation.NavHostController
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_invoice_delete_success_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * 刪除成功後的提示，關閉後返回上一頁。
 */
internal class ShowDeleteSuccessToast(
    private val dialog: CustomDialog?,
    private val navController: NavHostController
) {
    suspend operator fun invoke() {
        val activeDialog = dialog ?: return
        // popBackStack runs inside onFinished, so the detail screen stays open until the toast
        // ends.
        activeDialog.showDialog(
            DialogType.MessageToast(
                message = getString(Res.string.alert_invoice_delete_success_title),
                onFinished = {
                    navController.popBackStack()
                }
            )
        )
    }
}
