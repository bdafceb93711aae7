/*
 * Serializable enum of four OTP verify page types; kotlinx encodes each by name.
 */
package tw.gov.dordador.imc.newtaipay.ui.otp

import kotlinx.serialization.Serializable

@Serializable
enum class OTPVerifyPageType {
    REGISTER,
    MEMBER,
    LOGIN,
    HG_BINDING,
}
