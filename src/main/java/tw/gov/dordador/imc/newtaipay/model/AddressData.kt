/*
 * Holds one address string, read from the JSON key formatted_address.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressData(
    @SerialName("formatted_address") val formattedAddress: String,
)
