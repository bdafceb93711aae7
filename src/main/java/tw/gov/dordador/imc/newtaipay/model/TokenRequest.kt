package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import app.location.ApiConfigs
import kotlinx.serialization.Serializable
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

/**
 * Refreshes the session: every field defaults, the refresh token to the one saved at login.
 */
@Serializable
data class TokenRequest(
    @SerialName("grant_type") val grantType: String = "refresh_token",
    @SerialName("client_id") val clientId: String = ApiConfigs.environmentConfig().oAuthId,
    @SerialName("client_secret") val clientSecret: String = ApiConfigs.environmentConfig().oAuthSecret,
    @SerialName("refresh_token") val refreshToken: String? = PreferenceManager.refreshToken,
) : RequestBody
