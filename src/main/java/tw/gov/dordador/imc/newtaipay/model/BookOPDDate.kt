/*
 * Booking result whose two strings serialize under the JSON keys reg_number and esti_time.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookOPDDate(
    @SerialName("reg_number") val regNumber: String,
    @SerialName("esti_time") val estiTime: String
)
