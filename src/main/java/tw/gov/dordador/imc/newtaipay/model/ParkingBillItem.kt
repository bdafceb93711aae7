/*
 * One parking bill record with integer amounts, while dates and timestamps stay as raw strings.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, offsetAmount has no default, so its key must appear even when null,
 * while payAt and deadLine may be omitted.
 */
@Serializable
data class ParkingBillItem(
    val amount: Int,
    @SerialName("offset_amount") val offsetAmount: Int?,
    @SerialName("order_no") val orderNo: String,
    @SerialName("notice_no") val noticeNo: String,
    @SerialName("park_date") val parkDate: String,
    @SerialName("pay_at") val payAt: String? = null,
    @SerialName("dead_line") val deadLine: String? = null,
)
