/*
 * Builds the serializable registration request body. It combines the caller's profile fields with
 * defaults for the client credentials, scope, category, policy acceptance and country code, and
 * its snake_case serial names set the JSON keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import app.location.ApiConfigs
import kotlinx.serialization.Serializable

/**
 * Client id and secret are read from ApiConfigs.environmentConfig() each time an instance is
 * built. countryCode defaults to "+886" only when mobile is non-null, and this class does not hash
 * password before it is written under hashed_password.
 */
@Serializable
data class RegisterUUIDRequest(
    val picture: String? = null,
    @SerialName("client_id") val clientId: String = ApiConfigs.environmentConfig().oAuthId,
    @SerialName("client_secret") val clientSecret: String = ApiConfigs.environmentConfig().oAuthSecret,
    val scope: String = "openid+profile+personal+email+address+phone+cards+offline_access+license",
    val category: String = "p",

    val name: String,
    @SerialName("preferred_username") val username: String,
    val birthday: String,
    @SerialName("region") val city: String,
    @SerialName("locality") val district: String,
    @SerialName("street_address") val address: String,
    @SerialName("postal_code") val postalCode: String,
    @SerialName("hashed_password") val password: String,
    @SerialName("is_accept_policy") val isAcceptPolicy: Boolean = true,
    val email: String?,
    val mobile: String?,
    @SerialName("country_code") val countryCode: String? = if (mobile != null) "+886" else null,
    @SerialName("verify_pass") val verifyPass: String,
    val uuid: String
) : RequestBody
