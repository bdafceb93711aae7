/*
 * Parking bill for one car number; its records list is required, and paymentLink may be omitted,
 * defaulting to null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParkingBillData(
    @SerialName("car_no") val carNo: String,
    val type: String,
    @SerialName("payment_link") val paymentLink: String? = null,
    val records: List<ParkingBillItem>,
)
