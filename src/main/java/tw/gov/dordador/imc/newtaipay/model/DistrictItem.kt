/*
 * Serializable pair of a district name and its integer code.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class DistrictItem(
    val name: String,
    val code: Int,
)
