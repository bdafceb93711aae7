/*
 * Serializable pair of name and code strings, both required when decoding.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class DonateUnit(
    val name: String,
    val code: String
)
