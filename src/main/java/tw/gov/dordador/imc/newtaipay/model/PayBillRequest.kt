/*
 * Serializable bill payment request body. Each camelCase property is mapped to a snake_case JSON
 * key through SerialName, and properties without SerialName keep their own names as keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so callers set only what a bill needs. Core fields default to an
 * empty string or zero, while the bill-specific details are nullable and default to null.
 */
@Serializable
data class PayBillRequest(
    val type: String = "",
    @SerialName("notice_no") val noticeNo: String = "",
    @SerialName("use_points") val usePoints: Int = 0,
    @SerialName("payment_amount") val paymentAmount: Int = 0,
    @SerialName("total_amount") val totalAmount: Int = 0,
    val identify: String? = null,
    @SerialName("car_no") val carNo: String? = null,
    @SerialName("car_type") val carType: String? = null,
    @SerialName("order_no") val orderNo: String? = null,
    @SerialName("park_date") val parkDate: String? = null,
    @SerialName("case_law") val caseLaw: String? = null,
    val penalty: Int? = null,
    val levy: String? = null,
    val lands: String? = null,
    @SerialName("department_name") val departmentName: String? = null,
    @SerialName("case_sequence") val caseSequence: String? = null,
    val uuid: String = "",
    @SerialName("verify_pass") val verifyPass: String = ""
) : RequestBody
