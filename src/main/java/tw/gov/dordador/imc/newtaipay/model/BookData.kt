/*
 * Holds one book record decoded from JSON by kotlinx.serialization, with @SerialName mapping
 * snake_case keys onto properties.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is required and non-nullable, so a missing key or a JSON null fails decoding;
 * quantity and query_count must be numbers, while reviews_quantity is read as a string.
 */
@Serializable
data class BookData(
    val id: String,
    @SerialName("bib_data") val bibData: String,
    val quantity: Int,
    @SerialName("query_count") val queryCount: Int,
    val title: String,
    val authors: List<String>,
    val publishers: List<String>,
    @SerialName("publish_years") val publishYears: List<String>,
    @SerialName("publish_places") val publishPlaces: List<String>,
    val isbn: String,
    @SerialName("cover_url") val coverUrl: String,
    @SerialName("cover_path") val coverPath: String,
    @SerialName("cover_source") val coverSource: String,
    @SerialName("subjects_nds") val subjectsNds: List<String>,
    val subjects: String,
    val serieses: List<String>,
    val issns: List<String>,
    val isbd: String,
    @SerialName("material_type") val materialType: String,
    val type: String,
    @SerialName("type_code") val typeCode: String,
    @SerialName("type_text") val typeText: String,
    @SerialName("reviews_quantity") val reviewsQuantity: String
)
