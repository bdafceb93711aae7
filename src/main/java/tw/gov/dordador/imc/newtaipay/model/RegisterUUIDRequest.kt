package tw.gov.dordador.imc.newtaipay.model

import app.location.ApiConfigs
import kotlinx.serialization.Serializable

/**
 * countryCode follows mobile, declared before it: +886 when mobile is non-null, otherwise null,
 * unless passed explicitly. Client credentials come from the environment config per instance.
 */
@Serializable
data class RegisterUUIDRequest(
    val picture: String? = null,
    val clientId: String = ApiConfigs.environmentConfig().clientId,
    val clientSecret: String = ApiConfigs.environmentConfig().clientSecret,
    val scope: String = "openid+profile+personal+email+address+phone+cards+offline_access+license",
    val category: String = "p",

    val name: String,
    val username: String,
    val birthday: String,
    val city: String,
    val district: String,
    val address: String,
    val postalCode: String,
    val password: String,
    val isAcceptPolicy: Boolean = true,
    val email: String?,
    val mobile: String?,
    val countryCode: String? = if (mobile != null) "+886" else null,
    val verifyPass: String,
    val uuid: String
) : RequestBody
