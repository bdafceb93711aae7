/*
 * Runs password and biometric sign-in for the login screen and reports each outcome as a one-shot
 * LoginUiEvent. Both login and bioLogin launch a coroutine in viewModelScope, raise the shared
 * _isLoading flag, call Api.authRepo, then either pass the login data to Utils.setLoginData and
 * start the FCM token upload without waiting, or look at the error. An error with code 4014 that
 * carries a response turns into an OTP request holding the credential just used; every other error
 * goes to handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.login

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_username_pwd
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.fireAndForget
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.biometric.BiometricAuthManager

class LoginViewModel : BaseViewModel() {

    /**
     * Lazy, so the manager is built on first access, not when the view model is created.
     */
    val biometricManager: BiometricAuthManager by lazy {
        BiometricAuthManager()
    }

    val userName = mutableStateOf("")
    val password = mutableStateOf("")

    /**
     * A default Channel has no buffer, so send suspends until the UI collects; each event reaches
     * one collector once and is not replayed after rotation the way state would be.
     */
    private val _uiEvent = Channel<LoginUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun login() {
        viewModelScope.launch {
            // isBlank treats whitespace-only input as empty, so such a login makes no network call
            // and never touches the loading flag.
            when {
                // Check UserName and PWD Empty
                userName.value.isBlank() ||
                    password.value.isBlank() -> {
                    handleErrorData(
                        ApiResult.Error(getString(Res.string.alert_username_pwd), null)
                    )
                }

                else -> {
                    // Stays true until the event send below returns, so the spinner lasts until
                    // the UI has taken the event.
                    _isLoading.value = true

                    when (
                        val result = Api.authRepo.login(
                            userName.value,
                            password.value
                        )
                    ) {
                        is ApiResult.Success -> {
                            Utils.setLoginData(result.response.data)
                            // 執行送出FCM
                            fireAndForget { sendFCMToken() }

                            // Only a true needMobileVerify gives the hint event; false or any
                            // other value gives the plain success event.
                            _uiEvent.send(
                                when (result.response.data.needMobileVerify) {
                                    true ->
                                        LoginUiEvent.LoginSuccessWithVerifyHint

                                    else ->
                                        LoginUiEvent.LoginSuccess
                                }
                            )
                        }

                        is ApiResult.Error -> {
                            when {
                                // OTP Needed
                                result.responseCode == 4014 && result.response != null -> {
                                    // The typed password travels as the credential, with isBio
                                    // false, so the OTP step can repeat the password login.
                                    _uiEvent.send(
                                        LoginUiEvent.NeedOTPVerify(
                                            data = result.response.data,
                                            credential = password.value,
                                            isBio = false
                                        )
                                    )
                                }

                                else -> handleErrorData(result)
                            }
                        }
                    }

                    _isLoading.value = false
                }
            }
        }
    }

    /**
     * Same flow as login but without the blank check; the token itself becomes the OTP credential,
     * with isBio true.
     */
    fun bioLogin(bioToken: String) {
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.authRepo.bioLogin(bioToken)) {
                is ApiResult.Success -> {
                    Utils.setLoginData(result.response.data)
                    // 執行送出FCM
                    fireAndForget { sendFCMToken() }
                    _uiEvent.send(
                        when (result.response.data.needMobileVerify) {
                            true ->
                                LoginUiEvent.LoginSuccessWithVerifyHint

                            else ->
                                LoginUiEvent.LoginSuccess
                        }
                    )
                }

                is ApiResult.Error -> {
                    when {
                        // OTP Needed
                        result.responseCode == 4014 && result.response != null -> {
                            _uiEvent.send(
                                LoginUiEvent.NeedOTPVerify(
                                    data = result.response.data,
                                    credential = bioToken,
                                    isBio = true
                                )
                            )
                        }

                        else -> handleErrorData(result)
                    }
                }
            }

            _isLoading.value = false
        }
    }
}
