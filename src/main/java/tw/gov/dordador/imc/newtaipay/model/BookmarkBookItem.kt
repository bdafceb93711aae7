/*
 * Describes one bookmarked book; every field is a non-null String, and coverUrl and typeCode come
 * from snake_case keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookmarkBookItem(
    val id: String,
    val title: String,
    val author: String,
    val publisher: String,
    @SerialName("cover_url") val coverUrl: String,
    val type: String,
    @SerialName("type_code") val typeCode: String
)
