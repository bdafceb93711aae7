/*
 * Holds one event's detail as decoded from JSON by kotlinx.serialization, with each snake_case key
 * bound to a camelCase property through SerialName. The nested EventPrizeType, QuestionDetail and
 * Qrcode values decode through their own serializers.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default, such as id, name, prize_type and is_received, must appear in the
 * JSON or decoding throws. Those with a null default may be missing and then stay null.
 */
@Serializable
data class EventDetailData(
    val id: Int,
    val type: Int,
    val name: String,
    val img: String,
    val text: String,
    @SerialName("agency_name") val agencyName: String,
    @SerialName("event_start") val eventStart: String,
    @SerialName("event_end") val eventEnd: String,
    @SerialName("prize_type") val prizeType: EventPrizeType,
    val points: Int? = null,
    @SerialName("prize_is_finished") val prizeIsFinished: Boolean,
    @SerialName("is_done") val isDone: Boolean,
    val location: String? = null,
    val address: String? = null,
    @SerialName("app_content") val appContent: String? = null,
    val content: String? = null,
    val tags: List<String>? = null,
    @SerialName("is_received") val isReceived: Boolean,
    @SerialName("prize_total") val prizeTotal: Int? = null,
    @SerialName("prize_count") val prizeCount: Int? = null,
    @SerialName("coupon_num") val couponNum: Int? = null,
    @SerialName("prize_process") val prizeProcess: Int? = null,
    @SerialName("question_count") val questionCount: Int? = null,
    val questions: List<QuestionDetail>? = null,
    val opens: List<QuestionDetail>? = null,
    val qrcode: Qrcode? = null
)
