/*
 * Serializable bookmark entry whose snake_case JSON keys map onto camelCase properties through
 * SerialName.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is absent.
 */
@Serializable
data class BookmarkItem(
    val id: String,
    val name: String,
    val description: String,
    @SerialName("is_private")
    val isPrivate: Boolean,
    @SerialName("item_count")
    val itemCount: Int,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String
)
