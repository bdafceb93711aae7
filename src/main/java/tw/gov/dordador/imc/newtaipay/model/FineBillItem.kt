/*
 * Maps one fine bill record from JSON. deadLine and payAt may be absent, and then they stay null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every other field has no default, so a missing key makes decoding fail.
 */
@Serializable
data class FineBillItem(
    // 違規法條
    @SerialName("case_law")
    val caseLaw: String,
    // 金額
    val amount: Int,
    // 處分書字號
    @SerialName("notice_no")
    val noticeNo: String,
    // 處分識別碼
    val levy: String,
    // 繳款機關
    @SerialName("departmentName")
    val departmentName: String,
    // 案件編號
    @SerialName("case_sequence")
    val caseSequence: String,
    @SerialName("deadLine")
    val deadLine: String? = null,
    @SerialName("payAt")
    val payAt: String? = null,
)
