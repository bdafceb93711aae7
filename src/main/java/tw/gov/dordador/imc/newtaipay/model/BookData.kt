package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every property is non-nullable with no default, so decoding fails whenever any field is missing
 * or null in the incoming JSON.
 */
@Serializable
data class BookData(
    val id: String,
    val bibData: String,
    val quantity: Int,
    val queryCount: Int,
    val title: String,
    val authors: List<String>,
    val publishers: List<String>,
    val publishYears: List<String>,
    val publishPlaces: List<String>,
    val isbn: String,
    val coverUrl: String,
    val coverPath: String,
    val coverSource: String,
    val subjectsNds: List<String>,
    val subjects: String,
    val serieses: List<String>,
    val issns: List<String>,
    val isbd: String,
    val materialType: String,
    val type: String,
    val typeCode: String,
    val typeText: String,
    val reviewsQuantity: String
)
