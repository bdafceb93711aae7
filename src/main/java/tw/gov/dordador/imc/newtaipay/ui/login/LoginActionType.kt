package tw.gov.dordador.imc.newtaipay.ui.login

/**
 * Taps on the login page, dispatched by LoginScreen's action handler.
 */
enum class LoginActionType {
    Login,
    Biometric,
    ForgetPwd,
    Guest,
    Register,
    Gov,
    School
}
