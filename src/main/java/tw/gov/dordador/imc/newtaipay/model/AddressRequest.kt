/*
 * Request body that sends a coordinate pair, with latitude and longitude as strings.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class AddressRequest(
    val latitude: String,
    val longitude: String
) : RequestBody
