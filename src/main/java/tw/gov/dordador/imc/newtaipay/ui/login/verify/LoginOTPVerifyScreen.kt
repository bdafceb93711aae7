/*
 * Shows the shared OTP verification screen for an SMS login, passes the login data to the view
 * model once, and returns to home when verification succeeds.
 */
package tw.gov.dordador.imc.newtaipay.ui.login.verify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyScreen
import tw.gov.dordador.imc.newtaipay.utils.backToHome

@Composable
fun LoginOTPVerifyScreen(
    account: String,
    credential: String,
    otpToken: String,
    isBio: Boolean,
    viewModel: LoginOTPVerifyViewModel = koinViewModel(),
) {
    val navController = localRootNavController.current

    // Collects success signals for as long as the screen stays composed; each emission navigates
    // back to home.
    LaunchedEffect(Unit) {
        viewModel.verifySuccess.collect {
            navController.backToHome()
        }
    }

    // The Unit key runs setData once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.setData(account, credential, otpToken, isBio)
    }

    OTPVerifyScreen(
        verifyType = OTPVerifyPageType.LOGIN,
        accountType = OTPAccountType.SMS,
        account = account,
        viewModel = viewModel,
    )
}
