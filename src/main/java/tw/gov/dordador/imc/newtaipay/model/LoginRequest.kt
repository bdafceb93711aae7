package tw.gov.dordador.imc.newtaipay.model

import app.location.ApiConfigs
import kotlinx.serialization.Serializable

/**
 * Only loginType is required; client id and secret default to the environment config, read on each
 * construction.
 */
@Serializable
data class LoginRequest(
    val loginType: LoginType,
    val identify: String? = null,
    val credential: String? = null,
    val otpToken: String? = null,
    val otpCode: String? = null,
    val responseType: String = "token",
    val clientId: String = ApiConfigs.environmentConfig().clientId,
    val clientSecret: String = ApiConfigs.environmentConfig().clientSecret,
    val scope: String = "openid+profile+personal+email+address+phone+cards+offline_access+license",
    val approved: Boolean = true,
) : RequestBody
