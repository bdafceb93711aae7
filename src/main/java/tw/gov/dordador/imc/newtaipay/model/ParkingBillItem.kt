package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, offsetAmount's key is required (null allowed), unlike payAt and
 * deadLine.
 */
@Serializable
data class ParkingBillItem(
    val amount: Int,
    val offsetAmount: Int?,
    val orderNo: String,
    val noticeNo: String,
    val parkDate: String,
    val payAt: String? = null,
    val deadLine: String? = null,
)
