/*
 * Runs the registration OTP step on the shared OTP verification UI. Each success the view model
 * reports is encoded as JSON, stored in the previous back-stack entry and followed by a pop back.
 */
package tw.gov.dordador.imc.newtaipay.ui.register.verify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.serialization.json.Json
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.RegisterVerifiedData
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyScreen
import tw.gov.dordador.imc.newtaipay.utils.encodeToStringOrNull

@Composable
fun RegisterOTPVerifyScreen(
    accountType: OTPAccountType,
    account: String,
    viewModel: RegisterOTPVerifyViewModel = koinViewModel()
) {
    val navController = localRootNavController.current
    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. Recomposition does not restart it.
    LaunchedEffect(Unit) {
        // The account is read from the view model's email or phone state at success time, not from
        // the account parameter.
        viewModel.verifySuccess.collect { result ->
            val data = RegisterVerifiedData(
                account =
                    if (accountType == OTPAccountType.EMAIL) viewModel.email.value
                    else viewModel.phone.value,
                uuid = result.uuid,
                verifyPass = result.verifyPass
            )
            val jsonData = data.encodeToStringOrNull()
            // Hand the verified result back to the previous screen
            val previousSavedStateHandle = navController.previousBackStackEntry?.savedStateHandle
            // With no previous entry nothing is stored, but the screen is still popped.
            previousSavedStateHandle?.set(key = "verifiedResult", value = jsonData)
            navController.popBackStack()
        }
    }
    OTPVerifyScreen(
        verifyType = OTPVerifyPageType.REGISTER,
        accountType = accountType,
        account = account,
        viewModel = viewModel
    )
}
