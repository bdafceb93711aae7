/*
 * Serializable venue record in which every property is nullable, so a JSON null in any key decodes
 * without error.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VenueInfo(
    val id: Int?,
    @SerialName("category_code") val categoryCode: String?,
    @SerialName("category_name") val categoryName: String?,
    val type: String?,
    val name: String?,
    @SerialName("has_discount") val hasDiscount: Boolean?,
    val img: String?,
    val url: String?,
    val city: String?,
    val district: String?,
    val address: String?,
    val longitude: Double?,
    val latitude: Double?,
    val distance: Double?
)
