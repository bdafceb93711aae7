/*
 * Serializable venue-list query with one required category plus optional keyword, coordinates and
 * discount filter, paged from page 1 at 20 per page.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VenueListRequest(
    val page: Int = 1,
    val limit: Int = 20,
    @SerialName("category_code") val categoryCode: VenueType,
    val keyword: String? = null,
    val lng: Double? = null,
    val lat: Double? = null,
    @SerialName("has_discount") val hasDiscount: Boolean? = null,
)
