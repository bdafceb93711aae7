/*
 * Request body that carries one item number, serialized under the JSON key item_number.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RenewBookRequest(
    @SerialName("item_number") val itemNumber: String
) : RequestBody
