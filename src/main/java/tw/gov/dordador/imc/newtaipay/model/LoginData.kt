package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so decoding succeeds when the response omits any of
 * them.
 */
@Serializable
data class LoginData(
    val tokenType: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val needMobileVerify: Boolean? = null,
    val isWalletPasswordSet: Boolean? = null,
    val isBioIdentifySet: Boolean? = null,
    val identifier: String? = null,
    val expiresIn: Int? = null,
    val refreshExpiresIn: Int? = null,
    val otpToken: String? = null,
    val user: LoginUserData? = null,
)
