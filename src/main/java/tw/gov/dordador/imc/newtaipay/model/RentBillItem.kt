/*
 * Serializable bill record whose snake_case JSON keys map onto camelCase properties through
 * SerialName.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RentBillItem(
    @SerialName("case_law") val caseLaw: String,              // 處罰依據
    val amount: Int,                  // 金額
    val penalty: Int,                 // 滯納金
    @SerialName("notice_no") val noticeNo: String,             // 書單號碼
    val levy: String,                 // 徵收案號
    val lands: String,                // 土地地號
    @SerialName("dead_line") val deadLine: String? = null,     // 繳款期限
    @SerialName("pay_at") val payAt: String? = null
)
