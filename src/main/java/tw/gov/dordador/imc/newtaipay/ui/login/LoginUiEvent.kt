package tw.gov.dordador.imc.newtaipay.ui.login

import tw.gov.dordador.imc.newtaipay.model.LoginData

sealed interface LoginUiEvent {
    data object LoginSuccess : LoginUiEvent

    data object LoginSuccessWithVerifyHint : LoginUiEvent

    /**
     * Sent when login answers code 4014 with a body; credential holds the password or biometric
     * token that was used.
     */
    data class NeedOTPVerify(
        val data: LoginData,
        val credential: String,
        val isBio: Boolean // true Verify After BioLogin, false Verify After Login
    ) : LoginUiEvent
}
