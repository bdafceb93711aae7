/*
 * Response envelope whose data field holds a single BraneViaData, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BraneViaResponse(
    val data: BraneViaData
) : BaseResponse()
