package tw.gov.dordador.imc.newtaipay.model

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
    val agencyName: String, // 所屬機關
    val eventStart: String, // 活動開始時間
    val eventEnd: String, // 活動結束時間
    val prizeType: EventPrizeType, // 獎品類型
    val points: Int? = null, // 獎勵積分數
    val couponNum: Int? = null, // 優惠券數量
    val prizeIsFinished: Boolean, // 兌換獎品是否已兌換完
    val isDone: Boolean, // 任務是否已完成
    val isReceived: Boolean // 是否已領取
)
