/*
 * Serializable detail of one push message, mapping snake_case JSON keys onto camelCase properties;
 * files accepts a JSON null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushData(
    val id: Int,
    @SerialName("tag_name") val tagName: String,
    val title: String,
    val content: String,
    @SerialName("notified_at") val notifiedAt: String,
    @SerialName("is_read") val isRead: Boolean,
    val files: List<LinkValue>?
)
