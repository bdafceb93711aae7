package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * 搜尋
 */

@Serializable
data class SearchBookItem(
    val bibId: String,
    val materialType: String,
    val type: String,
    val typeCode: String,
    val typeText: String,
    val title: String,
    val authors: List<String>,
    val publishers: List<String>,
    val placeOfPublication: String,
    val year: String,
    val onshelfItemCount: Int,
    val bookmarkId: String?,
)
