/*
 * Asks the user to confirm leaving registration, and leaves the screen only when they choose the
 * exit button.
 */
package tw.gov.dordador.imc.newtaipay.ui.register

import androidx.navigation.NavHostController
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_register_exit_subtitle
import briraren.composeapp.generated.resources.alert_register_exit_title
import briraren.composeapp.generated.resources.back
import briraren.composeapp.generated.resources.confirm_exit
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal suspend fun showRegisterExitDialog(
    dialog: CustomDialog?,
    navController: NavHostController,
) {
    // The exit label sits on the cancel slot, which pops the back stack. The back label sits on
    // the OK slot and has no handler here.
    dialog?.showDialog(
        DialogType.SystemAlert(
            title = getString(Res.string.alert_register_exit_title),
            message = getString(Res.string.alert_register_exit_subtitle),
            cancelTitle = getString(Res.string.confirm_exit),
            okTitle = getString(Res.string.back),
            onCancelClick = {
                navController.popBackStack()
            }
        )
    )
}
