/*
 * Serializable venue-list reply that adds a BaseRecord of VenueInfo entries to BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class VenueListResponse(
    val data: BaseRecord<VenueInfo>,
) : BaseResponse()
