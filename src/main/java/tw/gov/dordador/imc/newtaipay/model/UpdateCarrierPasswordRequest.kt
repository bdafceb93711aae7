/*
 * Request body that serializes the new carrier password under the JSON key carried_password.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateCarrierPasswordRequest(
    @SerialName("carried_password") val carriedPassword: String
) : RequestBody
