/*
 * Builds the login request body, which implements RequestBody; callers pass loginType plus
 * whichever of identify, credential, otpToken and otpCode that login needs.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import app.location.ApiConfigs
import kotlinx.serialization.Serializable

/**
 * Each instance built without clientId or clientSecret reads them from
 * ApiConfigs.environmentConfig() when constructed; responseType, scope and approved have fixed
 * defaults that callers may override.
 */
@Serializable
data class LoginRequest(
    @SerialName("login_type") val loginType: LoginType,
    val identify: String? = null,
    val credential: String? = null,
    @SerialName("otp_token") val otpToken: String? = null,
    @SerialName("otp_code") val otpCode: String? = null,
    @SerialName("response_type") val responseType: String = "token",
    @SerialName("client_id") val clientId: String = ApiConfigs.environmentConfig().oAuthId,
    @SerialName("client_secret") val clientSecret: String = ApiConfigs.environmentConfig().oAuthSecret,
    val scope: String = "openid+profile+personal+email+address+phone+cards+offline_access+license",
    val approved: Boolean = true,
) : RequestBody
