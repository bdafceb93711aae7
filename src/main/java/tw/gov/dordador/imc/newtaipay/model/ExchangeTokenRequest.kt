/*
 * Body for trading an authorization code for tokens; only code must be given, and every other
 * field has a default.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import app.location.ApiConfigs
import kotlinx.serialization.Serializable

@Serializable
data class ExchangeTokenRequest(
    val code: String,
    @SerialName("grant_type") val grantType: String = "authorization_code",
    @SerialName("client_id") val clientId: String = ApiConfigs.environmentConfig().oAuthId,
    @SerialName("client_secret") val clientSecret: String = ApiConfigs.environmentConfig().oAuthSecret,
    val scope: String = "openid+profile+personal+email+address+phone+cards+offline_access+license",
) : RequestBody
