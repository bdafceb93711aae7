package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 搜尋
 */

@Serializable
data class SearchBookItem(
    @SerialName("bib_id") val bibId: String,
    @SerialName("material_type") val materialType: String,
    val type: String,
    @SerialName("type_code") val typeCode: String,
    @SerialName("type_text") val typeText: String,
    val title: String,
    val authors: List<String>,
    val publishers: List<String>,
    @SerialName("place_of_publication") val placeOfPublication: String,
    val year: String,
    @SerialName("onshelf_item_count") val onshelfItemCount: Int,
    @SerialName("bookmark_id") val bookmarkId: String?,
)
