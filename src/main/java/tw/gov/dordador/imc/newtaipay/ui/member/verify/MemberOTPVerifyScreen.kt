/*
 * Shows the member OTP verification page, passing the profile's email or mobile number to match
 * the account type. One effect collects verifySuccess and pops back on any emission, and another
 * calls fetchData once.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.verify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyScreen

@Composable
fun MemberOTPVerifyScreen(
    accountType: OTPAccountType,
    viewModel: MemberOTPVerifyViewModel = koinViewModel()
) {

    val navController = localRootNavController.current

    // Keyed on Unit, so collection starts once and lasts until the composable leaves composition.
    LaunchedEffect(Unit) {
        viewModel.verifySuccess.collect(
            MemberOTPVerifyPopBackCollector(
                navController
            )
        )
    }

    LaunchedEffect(Unit) {
        viewModel.fetchData(type = accountType)
    }

    // Nothing is drawn until profile loads; the two !! reads below depend on this check.
    if (viewModel.profile != null) {
        OTPVerifyScreen(
            OTPVerifyPageType.MEMBER,
            accountType,
            if (accountType == OTPAccountType.EMAIL) {
                viewModel.profile!!.email
            } else {
                viewModel.profile!!.mobile
            },
            viewModel
        )
    }
}
