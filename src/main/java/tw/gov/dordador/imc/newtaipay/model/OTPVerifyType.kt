/*
 * Lists the OTP verification types. @SerialName encodes each as a lowercase string, so
 * FORGET_WALLET becomes "forget-wallet", and decoding accepts only these four strings.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class OTPVerifyType {
    @SerialName("phone-verify")
    PHONE_VERIFY, //手機OTP
    @SerialName("email-verify")
    EMAIL_VERIFY, //Email OTP
    @SerialName("forget")
    FORGET, //忘記登入密碼
    @SerialName("forget-wallet")
    FORGET_WALLET //忘記支付密碼
}
