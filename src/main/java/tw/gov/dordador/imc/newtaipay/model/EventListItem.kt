package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 列表的項目
 */
@Serializable
data class EventListItem(
    val id: Int,
    val type: Int, // 類型
    val name: String, // 名稱
    val img: String? = null, // 圖片
    val text: String? = null, // 文字
    @SerialName("agency_name") val agencyName: String, // 所屬機關
    @SerialName("event_start") val eventStart: String, // 活動開始時間
    @SerialName("event_end") val eventEnd: String, // 活動結束時間
    @SerialName("prize_type") val prizeType: EventPrizeType, // 獎品類型
    val points: Int? = null, // 獎勵積分數
    @SerialName("coupon_num") val couponNum: Int? = null, // 優惠券數量
    @SerialName("prize_is_finished") val prizeIsFinished: Boolean, // 兌換獎品是否已兌換完
    @SerialName("is_done") val isDone: Boolean, // 任務是否已完成
    @SerialName("is_received") val isReceived: Boolean // 是否已領取
)
