/*
 * Holds three required registration-progress flags read from snake_case JSON keys; none has a
 * default, so missing keys fail decoding.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterStatusData(
    @SerialName("is_register") val isRegister: Boolean,
    @SerialName("is_mobile_verified") val isMobileVerified: Boolean,
    @SerialName("is_wallet_password_set") val isWalletPasswordSet: Boolean
)
