/*
 * Describes one news item: id, title and url are required, while img, text and the three start and
 * publish strings may be null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsInfo(
    val id: Int,
    val title: String,
    val url: String,
    val img: String?,
    val text: String?,
    @SerialName("start_at") val startAt: String?,
    @SerialName("publish_start") val publishStart: String?,
    @SerialName("publish_end") val publishEnd: String?,
)
