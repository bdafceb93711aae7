/*
 * Shows a system alert asking the user to confirm closing the wallet password reset flow, and
 * confirming pops navController's back stack. The four texts come from the suspending getString,
 * so this must run inside a coroutine.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.forget

import androidx.navigation.NavHostController
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_forget_wallet_pwd_exit_subtitle
import briraren.composeapp.generated.resources.alert_forget_wallet_pwd_exit_title
import briraren.composeapp.generated.resources.back
import briraren.composeapp.generated.resources.confirm_close
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

suspend fun showWalletForgetPwdExitDialog(
    dialog: CustomDialog?,
    navController: NavHostController
) {
    // When dialog is null, the safe call skips the whole argument list, so no strings are loaded
    // and nothing is shown.
    dialog?.showDialog(
        DialogType.SystemAlert(
            title = getString(Res.string.alert_forget_wallet_pwd_exit_title),
            message = getString(Res.string.alert_forget_wallet_pwd_exit_subtitle),
            cancelTitle = getString(Res.string.back),
            okTitle = getString(Res.string.confirm_close),
            onOkClick = { navController.popBackStack() }
        )
    )
}
