package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Fields with a null default may be absent from the JSON. The others have no default, so decoding
 * fails when any of them is missing.
 */
@Serializable
data class EventDetailData(
    val id: Int,
    val type: Int,
    val name: String,
    val img: String,
    val text: String,
    val agencyName: String,
    val eventStart: String,
    val eventEnd: String,
    val prizeType: EventPrizeType,
    val points: Int? = null,
    val prizeIsFinished: Boolean,
    val isDone: Boolean,
    val location: String? = null,
    val address: String? = null,
    val appContent: String? = null,
    val content: String? = null,
    val tags: List<String>? = null,
    val isReceived: Boolean,
    val prizeTotal: Int? = null,
    val prizeCount: Int? = null,
    val couponNum: Int? = null,
    val prizeProcess: Int? = null,
    val questionCount: Int? = null,
    val questions: List<QuestionDetail>? = null,
    val opens: List<QuestionDetail>? = null,
    val qrcode: Qrcode? = null
)
