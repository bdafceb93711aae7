/*
 * Serializable BaseResponse subclass carrying one PushData detail under the data key.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class PushDetailResponse(
    val data: PushData
) : BaseResponse()
