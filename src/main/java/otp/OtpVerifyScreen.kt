/*
 * Runs ActionCoroutine once with the screen's verify type, account type and account when the
 * screen enters composition, then draws OtpVerifyContent inside NavScreens.showNavigation, passing
 * the current density, shared icon resources and a Koin-provided OTPViewModel.
 */
package otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity
import app.ui.navigation.sharedIconFactory
import app.ui5.NavScreens
import app.verify.ActionCoroutine
import org.koin.androidx.compose.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType

@Composable
fun OtpVerifyScreen(
    verifyType: OTPVerifyPageType,
    accountType: OTPAccountType,
    account: String,
    viewModel: OTPViewModel = koinViewModel()
) {
    val density = LocalDensity.current
    val resources = sharedIconFactory.current

    // Keyed on Unit, so recomposition or new arguments do not rerun it.
    LaunchedEffect(Unit) {
        app.verify.ActionCoroutine(verifyType, accountType, account)
    }

    NavScreens.showNavigation(viewModel) {
        OtpVerifyContent(verifyType, accountType, account, density, viewModel, resources)
    }
}
