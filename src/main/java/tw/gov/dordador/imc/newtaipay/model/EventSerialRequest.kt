/*
 * Request body carrying one serial number, sent under the JSON key serial_number.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventSerialRequest(
    @SerialName("serial_number") val serialNumber: String
) : RequestBody
