/*
 * Serializable enum with SMS and EMAIL values for OTP account types.
 */
package tw.gov.dordador.imc.newtaipay.ui.otp

import kotlinx.serialization.Serializable

@Serializable
enum class OTPAccountType {
    SMS,
    EMAIL,
}
