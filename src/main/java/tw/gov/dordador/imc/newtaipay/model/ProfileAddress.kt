package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so decoding fails when any key is absent.
 */
@Serializable
data class ProfileAddress(
    val postalCode     : String,
    val country        : String,
    val region         : String,
    val locality       : String,
    val streetAddress  : String,
    val formatted      : String
)
