/*
 * Holds server error codes as constants; 401, 403 and 409 match HTTP status numbers, and the rest
 * are four-digit application codes.
 */
package tw.gov.dordador.imc.newtaipay.network.response

// 伺服器回傳的錯誤代碼
object ApiErrorCode {
    const val VALUE_FORMAT_ERROR = 4045
    const val OUT_OF_STOCK = 4040
    const val CARBON_QUESTIONNAIRE_NOT_TAKEN = 4029
    const val AUTH_VERIFY_ERROR = 401
    const val AUTH_NOT_MEMBER = 403
    const val AUTH_CONFLICT = 409
    const val WALLET_PWD_INCORRECT = 4008
    const val BINDING_NEED_OTP = 5026
    const val LOGIN_NEED_OTP = 4014
    const val BINDING_NOT_BIND = 4031
}
