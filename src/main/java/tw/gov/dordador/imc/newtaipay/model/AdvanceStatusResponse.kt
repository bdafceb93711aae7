/*
 * BaseResponse subtype whose data field holds one AdvanceStatusData.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class AdvanceStatusResponse(
    val data: AdvanceStatusData
) : BaseResponse()
