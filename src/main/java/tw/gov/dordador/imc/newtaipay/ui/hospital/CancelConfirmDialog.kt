/*
 * Asks the user to confirm cancelling a booking through a system alert with localized title and
 * button labels; only the confirm button goes on to the view model's cancelBooking, and the cancel
 * button just closes the alert.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.hospital_cancel_ask
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * type must be a HospitalActionType.Cancel, because any other variant makes the cast throw when OK
 * is tapped.
 */
internal class CancelConfirmDialog(
    private val dialog: CustomDialog?,
    private val viewModel: HospitalViewModel,
    private val type: HospitalActionType
) {
    suspend fun show() {
        // Strings are loaded before the dialog is checked
        val message = getString(Res.string.hospital_cancel_ask)
        val buttonLeft = getString(Res.string.cancel)
        val buttonRight = getString(Res.string.confirm)
        // With a null dialog nothing is shown and no cancellation happens.
        dialog?.showDialog(
            DialogType.SystemAlert(
                title = message,
                cancelTitle = buttonLeft,
                okTitle = buttonRight,
                onOkClick = {
                    viewModel.cancelBooking((type as HospitalActionType.Cancel).data)
                }
            )
        )
    }
}
