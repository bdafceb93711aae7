package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so callers set only what they need. Values left at their default are
 * omitted on encoding unless encodeDefaults is enabled.
 */
@Serializable
data class PayBillRequest(
    val type: String = "",
    val noticeNo: String = "",
    val usePoints: Int = 0,
    val paymentAmount: Int = 0,
    val totalAmount: Int = 0,
    val identify: String? = null,
    val carNo: String? = null,
    val carType: String? = null,
    val orderNo: String? = null,
    val parkDate: String? = null,
    val caseLaw: String? = null,
    val penalty: Int? = null,
    val levy: String? = null,
    val lands: String? = null,
    val departmentName: String? = null,
    val caseSequence: String? = null,
    val uuid: String = "",
    val verifyPass: String = ""
) : RequestBody
