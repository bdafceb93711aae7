package tw.gov.dordador.imc.newtaipay.ui.binding.hg.verify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyScreen

/**
 * The OTP page of the HG point-card binding (RootRoute.HgBindingOTPVerify): the code goes to the
 * phone entered on BindingHGScreen. A verified binding hands "isVerified" back to that screen,
 * which then shows its record page, and pops this one.
 */
@Composable
fun HgOTPVerifyScreen(
    account: String,
    idNo: String,
    viewModel: HgOTPVerifyViewModel = koinViewModel(),
) {
    val navController = localRootNavController.current

    // Keyed on Unit, so collection starts once per entry into composition. A false result leaves
    // the page as it is.
    LaunchedEffect(Unit) {
        viewModel.verifySuccess.collect { isVerified ->
            if (isVerified) {
                navController.previousBackStackEntry?.savedStateHandle?.set("isVerified", true)
                navController.popBackStack()
            }
        }
    }

    LaunchedEffect(Unit) {
        viewModel.setData(account, idNo)
    }

    OTPVerifyScreen(
        verifyType = OTPVerifyPageType.HG_BINDING,
        accountType = OTPAccountType.SMS,
        account = account,
        viewModel = viewModel,
    )
}
