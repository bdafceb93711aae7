/*
 * Payload with two required flags decoded from the is_new and has_valid JSON keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckCarbonData(
    @SerialName("is_new") val isNew: Boolean,
    @SerialName("has_valid") val hasValid: Boolean,
)
