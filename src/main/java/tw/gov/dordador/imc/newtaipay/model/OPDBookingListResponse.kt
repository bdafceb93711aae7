/*
 * Carries a BaseRecord of booking items as the data of a BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class OPDBookingListResponse(
    val data: BaseRecord<OPDBookingListItem>,
) : BaseResponse()
