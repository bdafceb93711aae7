/*
 * Reacts to registration events collected from a flow by driving focus, navigation, dialogs and
 * preferences. Submit opens a confirmation dialog, Back navigates to OTP verification, and
 * CheckBiometric either prompts the user to enable biometrics or calls onFinished at once.
 * Confirming that prompt launches registerBiometric through RegisterFormAction, while
 * EnableBiometric runs the enable call and reports failure or success in an alert. Dismissing each
 * alert shown here calls onFinished, except for the Submit dialog and the enable prompt's confirm
 * button.
 */
package app.biometric

import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import app.dialogs.CustomDialog
import app.dialogs.DialogQueue
import app.dialogs.DialogSize
import app.dialogs.SuccessAlert
import app.dialogs.SystemAlert
import app.ui.support.BiometricStatus
import briraren.composeapp.generated.resources.Res
import app.generated.resources.biometric_dialog_message
import app.generated.resources.biometric_dialog_title
import app.generated.resources.biometric_enabled_message
import app.generated.resources.biometric_enabled_title
import app.generated.resources.cancel
import app.generated.resources.confirm
import app.generated.resources.enable
import app.generated.resources.ic_face
import app.generated.resources.ic_fingerprint
import app.location.AppPreferences
import app.location.isBiometricAvailable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

internal class RegisterEventCollector(
    private val focusManager: FocusManager,
    private val dialogQueue: DialogQueue?,
    private val navController: NavHostController,
    private val viewModel: RegisterViewModel,
    private val onFinished: () -> Unit
) : FlowCollector<RegisterEvent> {

    /**
     * Each emitted event is handled completely before emit returns, because handleEvent suspends
     * through the delay and the string lookups, so later events wait.
     */
    override suspend fun emit(event: RegisterEvent) {
        handleEvent(event)
    }

    private suspend fun handleEvent(event: RegisterEvent) {
        when (event) {

            // 清除焦點，稍候後顯示確認視窗
            RegisterEvent.Submit -> {
                // Focus is cleared before the pause so that no text field keeps focus behind the
                // confirmation dialog; the 300 ms delay also holds back any following events.
                focusManager.clearFocus()
                delay(300)
                // With a null dialogQueue, Submit ends after the delay and nothing is shown.
                dialogQueue?.show(
                    CustomDialog {
                        RegisterConfirmContent(navController, viewModel)
                    }
                )
            }

            // 前往 OTP 驗證頁面
            RegisterEvent.Back -> {
                // The OTP channel follows the contact type: Mobile maps to SMS and every other
                // ContactType maps to EMAIL, paired with the entered contact value.
                navController.navigate(
                    RootRoute.RegisterOTPVerify(
                        if (viewModel.contactTypeState.value == ContactType.Mobile) OTPAccountType.SMS else OTPAccountType.EMAIL,
                        viewModel.contactValue.value
                    )
                )
            }

            // 裝置支援生物辨識時詢問是否啟用，否則直接結束
            RegisterEvent.CheckBiometric -> {
                // The status is read once and reused for both the availability check and the icon
                // choice.
                val status = viewModel.biometricAuth.status()
                if (isBiometricAvailable(status)) {
                    // When biometrics are available but dialogQueue is null, no prompt is shown
                    // and onFinished is not called from this branch.
                    if (dialogQueue != null) {
                        val title = getString(Res.string.biometric_dialog_title)
                        val message = getString(Res.string.biometric_dialog_message)
                        // Only FACE selects the face icon; any other available status falls back
                        // to the fingerprint icon.
                        val icon = if (status == BiometricStatus.FACE) {
                            Res.drawable.ic_face
                        } else {
                            Res.drawable.ic_fingerprint
                        }
                        val cancelText = getString(Res.string.cancel)
                        val confirmText = getString(Res.string.enable)
                        // Cancel ends the flow through onFinished, while Enable runs
                        // RegisterFormAction index 3, which launches viewModel.registerBiometric()
                        // in viewModelScope instead of finishing directly.
                        dialogQueue.show(
                            SystemAlert(
                                title = title,
                                message = message,
                                icon = icon,
                                cancelText = cancelText,
                                confirmText = confirmText,
                                onCancel = { onFinished() },
                                onConfirm = RegisterFormAction(viewModel, 3),
                            )
                        )
                    }
                } else {
                    onFinished()
                }
            }

            is RegisterEvent.EnableBiometric -> {
                val result = viewModel.biometricAuth.enable(event.value)
                // Comparing getOrNull() with true treats both a failed Result and a successful
                // false as failure, so only an explicit true counts as enabled.
                if (result.getOrNull() != true) {
                    if (dialogQueue != null) {
                        // The alert title is the exception's message; a false result or a null
                        // message gives an empty title.
                        val errorMessage = result.exceptionOrNull()?.message.orEmpty()
                        val confirmText = getString(Res.string.confirm)
                        dialogQueue.show(
                            SystemAlert(
                                title = errorMessage,
                                confirmText = confirmText,
                                onConfirm = { onFinished() },
                            )
                        )
                    }
                } else {
                    // BIOMETRIC_OPEN takes whatever value IS_CURRENT_MEMBER holds, and
                    // BIOMETRIC_NEED_UPDATE is cleared; both writes happen before the success
                    // dialog is queued.
                    AppPreferences.put("BIOMETRIC_OPEN", AppPreferences.get("IS_CURRENT_MEMBER"))
                    AppPreferences.store().putBoolean("BIOMETRIC_NEED_UPDATE", false)
                    if (dialogQueue != null) {
                        val title = getString(Res.string.biometric_enabled_title)
                        val message = getString(Res.string.biometric_enabled_message)
                        dialogQueue.show(
                            SuccessAlert(
                                title,
                                message,
                                DialogSize.small,
                                onConfirm = { onFinished() },
                            )
                        )
                    }
                }
            }

            is RegisterEvent.ShowMessage -> {
                // The message is shown only when a dialogQueue exists, and dismissing it triggers
                // the same completion callback as the biometric paths.
                dialogQueue?.show(
                    SystemAlert(
                        title = event.message,
                        onConfirm = { onFinished() },
                    )
                )
            }
        }

    }

}
