/*
 * Turns register-screen events into navigation and dialogs: it either sends the user to OTP
 * verification or offers to set up biometric login before registration continues. A
 * RegisterUiEvent flow is collected into RegisterEventCollector, which reads the chosen account
 * type and account from RegisterViewModel. When the user accepts biometrics, the collector asks
 * the view model for a bio token, and the outcome comes back through the same flow as
 * GetBioTokenSuccess or GetBioTokenFail. Each biometric branch that does not request a token
 * passes control on through registerNext.
 */
package tw.gov.dordador.imc.newtaipay.ui.register

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_biometric_set_subtitle
import briraren.composeapp.generated.resources.alert_biometric_set_title
import briraren.composeapp.generated.resources.alert_biometric_success_subtitle
import briraren.composeapp.generated.resources.alert_biometric_success_title
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.enable_now
import briraren.composeapp.generated.resources.ic_bio_face
import briraren.composeapp.generated.resources.ic_bio_fingerprint
import briraren.composeapp.generated.resources.later
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.SuccessAlertType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.biometric.BiometricType
import tw.gov.dordador.imc.newtaipay.utils.isEnable

/**
 * registerNext is the continuation of registration after the biometric step, and it is called
 * either directly or from a dialog button.
 */
internal class RegisterEventCollector(
    private val navController: NavHostController,
    private val viewModel: RegisterViewModel,
    private val dialog: CustomDialog?,
    private val registerNext: () -> Unit,
) : FlowCollector<RegisterUiEvent> {

    /**
     * The when covers each RegisterUiEvent case the collector handles, and a branch runs once for
     * each emitted event.
     */
    override suspend fun emit(event: RegisterUiEvent) {
        when (event) {
            RegisterUiEvent.VerifyAccount -> {
                // The Mobile type picks SMS verification, and any other account type picks EMAIL,
                // so adding a type would send it to email OTP.
                navController.navigate(
                    RootRoute.RegisterOTPVerify(
                        if (viewModel.currentType.value == RegisterAccountType.Mobile) {
                            OTPAccountType.SMS
                        } else {
                            OTPAccountType.EMAIL
                        },
                        viewModel.account.value
                    )
                )
            }

            RegisterUiEvent.AskBiometric -> {
                val biometricManager = viewModel.biometricManager
                val biometricType = biometricManager.biometricType
                // When the device reports no usable biometric type, the prompt is skipped and
                // registration continues straight away.
                val enable = biometricType.isEnable()
                if (enable) {
                    // Choosing later continues registration. Choosing enable only starts the token
                    // request, and the result returns later as a separate event instead of here.
                    dialog?.showDialog(
                        DialogType.SystemAlert(
                            title = getString(Res.string.alert_biometric_set_title),
                            message = getString(Res.string.alert_biometric_set_subtitle),
                            image = if (biometricType == BiometricType.FACE) {
                                // FACE gets the face icon, and every other enabled type falls back
                                // to the fingerprint icon.
                                Res.drawable.ic_bio_face
                            } else {
                                Res.drawable.ic_bio_fingerprint
                            },
                            cancelTitle = getString(Res.string.later),
                            okTitle = getString(Res.string.enable_now),
                            onCancelClick = registerNext,
                            onOkClick = {
                                viewModel.getBioToken()
                            }
                        )
                    )
                } else {
                    registerNext()
                }
            }

            is RegisterUiEvent.GetBioTokenSuccess -> {
                val result = viewModel.biometricManager.saveRefreshToken(event.token)
                // Only a successful save that reports true enables biometric login
                if (result.isSuccess && result.getOrNull() == true) {
                    // The current member is recorded as the biometric account and the update flag
                    // is cleared before the success dialog appears.
                    PreferenceManager.biometricEnabledAccount = PreferenceManager.currentMember
                    PreferenceManager.needBiometricUpdate = false
                    dialog?.showDialog(
                        DialogType.SuccessAlert(
                            title = getString(Res.string.alert_biometric_success_title),
                            message = getString(Res.string.alert_biometric_success_subtitle),
                            type = SuccessAlertType.small,
                            onOkClick = registerNext
                        )
                    )
                } else {
                    // This branch covers both a failed save and a save that returned false. The
                    // second case has no exception, so it shows no message text.
                    dialog?.showDialog(
                        DialogType.SystemAlert(
                            title = result.exceptionOrNull()?.message.orEmpty(),
                            okTitle = getString(Res.string.confirm),
                            onOkClick = registerNext
                        )
                    )
                }
            }

            is RegisterUiEvent.GetBioTokenFail -> {
                // A token failure still continues registration when the user confirms, so
                // biometric setup never blocks signing up.
                dialog?.showDialog(
                    DialogType.SystemAlert(
                        title = event.errorMessage,
                        onOkClick = registerNext
                    )
                )
            }
        }
    }
}
