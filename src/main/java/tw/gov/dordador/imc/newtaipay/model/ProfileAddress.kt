/*
 * Holds a postal address for kotlinx.serialization, mapping two properties to snake_case keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a non-null String without a default, so decoding fails when any key is missing.
 */
@Serializable
data class ProfileAddress(
    @SerialName("postal_code") val postalCode     : String,
    val country        : String,
    val region         : String,
    val locality       : String,
    @SerialName("street_address") val streetAddress  : String,
    val formatted      : String
)
