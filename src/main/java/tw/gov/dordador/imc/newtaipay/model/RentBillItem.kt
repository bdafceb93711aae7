package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * amount and penalty are kept apart as Ints, while deadLine and payAt may be absent.
 */
@Serializable
data class RentBillItem(
    val caseLaw: String,              // 處罰依據
    val amount: Int,                  // 金額
    val penalty: Int,                 // 滯納金
    val noticeNo: String,             // 書單號碼
    val levy: String,                 // 徵收案號
    val lands: String,                // 土地地號
    val deadLine: String? = null,     // 繳款期限
    val payAt: String? = null
)
