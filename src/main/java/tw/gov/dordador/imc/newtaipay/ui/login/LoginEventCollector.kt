/*
 * Collects the login screen's event flow and turns each LoginUiEvent into navigation or a dialog.
 * Because it implements FlowCollector, an instance can be passed straight to collect. Each event
 * is handled within emit, so the suspending string lookups finish before the alert is shown.
 */
package tw.gov.dordador.imc.newtaipay.ui.login

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_go_verify_phone_subtitle
import briraren.composeapp.generated.resources.alert_go_verify_phone_title
import briraren.composeapp.generated.resources.later
import briraren.composeapp.generated.resources.verify_now
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.backToHome

/**
 * 集中處理 [LoginUiEvent]：成功導航、OTP 驗證導航、需驗證手機號提示。
 */
class LoginEventCollector(
    private val navController: NavHostController,
    private val dialog: CustomDialog?
) : FlowCollector<LoginUiEvent> {

    override suspend fun emit(value: LoginUiEvent) {
        when (value) {
            // backToHome is a navigation extension defined elsewhere; this path shows no dialog.
            LoginUiEvent.LoginSuccess -> navController.backToHome()

            LoginUiEvent.LoginSuccessWithVerifyHint -> {
                // Without a dialog host this event is dropped: no alert and no navigation, so the
                // user stays where they are.
                val currentDialog = dialog ?: return
                // Both buttons first call backToHome, so after OK the wallet check screen is
                // pushed on top of home rather than on top of the login screens.
                currentDialog.showDialog(
                    DialogType.SystemAlert(
                        title = getString(Res.string.alert_go_verify_phone_title),
                        message = getString(Res.string.alert_go_verify_phone_subtitle),
                        cancelTitle = getString(Res.string.later),
                        okTitle = getString(Res.string.verify_now),
                        onCancelClick = { navController.backToHome() },
                        onOkClick = {
                            navController.backToHome()
                            navController.navigate(RootRoute.WalletCheck())
                        }
                    )
                )
            }

            is LoginUiEvent.NeedOTPVerify -> {
                // A missing user, mobile or otpToken becomes an empty string, so the OTP route is
                // still opened, with blank values, when the response is incomplete.
                val phone = value.data.user?.mobile ?: ""
                val otpToken = value.data.otpToken ?: ""
                navController.navigate(
                    RootRoute.LoginOTPVerify(
                        account = phone,
                        credential = value.credential,
                        otpToken = otpToken,
                        isBio = value.isBio
                    )
                )
            }
        }
    }
}
