package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * categoryCode has no default, so every request must name a venue type.
 */
@Serializable
data class VenueListRequest(
    val page: Int = 1,
    val limit: Int = 20,
    val categoryCode: VenueType,
    val keyword: String? = null,
    val lng: Double? = null,
    val lat: Double? = null,
    val hasDiscount: Boolean? = null,
)
