package tw.gov.dordador.imc.newtaipay.model

import app.location.ApiConfigs
import kotlinx.serialization.Serializable

/**
 * Default arguments are evaluated per instance, so the client credentials come from the
 * environment active at construction.
 */
@Serializable
data class ExchangeTokenRequest(
    val code: String,
    val grantType: String = "authorization_code",
    val clientId: String = ApiConfigs.environmentConfig().clientId,
    val clientSecret: String = ApiConfigs.environmentConfig().clientSecret,
    val scope: String = "openid+profile+personal+email+address+phone+cards+offline_access+license",
) : RequestBody
