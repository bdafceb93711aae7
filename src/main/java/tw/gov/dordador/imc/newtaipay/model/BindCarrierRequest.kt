/*
 * Serializable request body whose phone and password go out under the carried_phone and
 * carried_password JSON keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BindCarrierRequest(
    @SerialName("carried_phone") val carriedPhone: String,
    @SerialName("carried_password") val carriedPassword: String,
): RequestBody
