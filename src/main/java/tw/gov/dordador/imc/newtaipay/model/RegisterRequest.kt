/*
 * Builds the JSON body of a registration request, mapping its Kotlin field names to snake_case
 * keys through SerialName. OAuth client credentials default to values from the current environment
 * config, and the picture is marked Transient so it is left out of the JSON.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile
import app.location.ApiConfigs
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * countryCode comes after mobile because a default can only read earlier parameters; a non-null
 * mobile gives "+886", while a null mobile leaves countryCode null.
 */
@Serializable
data class RegisterRequest(
    @Transient val picture: MediaFile? = null,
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
    // 有手機號碼時才預設國碼
    val mobile: String?,
    @SerialName("country_code") val countryCode: String? = mobile?.let { "+886" },
    @SerialName("verify_pass") val verifyPass: String,
    val uuid: String
)
