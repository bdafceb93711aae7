/*
 * Maps each wallet password reset UI event to an action. The three step events move pageNav to a
 * ForgetStep destination. ResetSuccess shows a success toast whose callback pops navController.
 * The two controllers stay separate: pageNav handles the step pages, and navController is used
 * only for that pop after success.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.forget

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_reset_wallet_password_success_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.pwd.forget.ForgetStep

/**
 * With a null dialog, ResetSuccess does nothing, so the pop back never happens either.
 */
class WalletForgetPwdEventCollector(
    private val pageNav: NavHostController,
    private val dialog: CustomDialog?,
    private val navController: NavHostController,
) : FlowCollector<WalletForgetPwdUiEvent> {
    override suspend fun emit(value: WalletForgetPwdUiEvent) {
        // The when covers every member of the sealed interface, so a new event without a branch
        // fails to compile.
        when (value) {
            WalletForgetPwdUiEvent.ToSendPage -> pageNav.navigate(ForgetStep.Send)

            WalletForgetPwdUiEvent.ToCodePage -> pageNav.navigate(ForgetStep.Code)

            WalletForgetPwdUiEvent.ToResetPage -> pageNav.navigate(ForgetStep.Reset)

            // popBackStack is passed as onFinished instead of being called here, so it runs only
            // when the dialog calls that callback.
            WalletForgetPwdUiEvent.ResetSuccess -> dialog?.showDialog(
                dialogType = DialogType.SuccessToast(
                    title = getString(Res.string.alert_reset_wallet_password_success_title),
                    onFinished = { navController.popBackStack() }
                )
            )
        }
    }
}
