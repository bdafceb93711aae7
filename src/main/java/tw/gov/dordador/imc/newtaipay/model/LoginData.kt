/*
 * Holds the decoded login response. SerialName maps the server's snake_case JSON keys onto
 * camelCase properties, while identifier and user keep their property names as keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a response that lacks any key still decodes,
 * and callers must check each field for null.
 */
@Serializable
data class LoginData(
    @SerialName("token_type") val tokenType: String? = null,
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("need_mobile_verify") val needMobileVerify: Boolean? = null,
    @SerialName("is_wallet_password_set") val isWalletPasswordSet: Boolean? = null,
    @SerialName("is_bio_identify_set") val isBioIdentifySet: Boolean? = null,
    val identifier: String? = null,
    @SerialName("expires_in") val expiresIn: Int? = null,
    @SerialName("refresh_expires_in") val refreshExpiresIn: Int? = null,
    @SerialName("otp_token") val otpToken: String? = null,
    val user: LoginUserData? = null,
)
