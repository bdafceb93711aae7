/*
 * Wraps one DeleteCheckData under data, extending BaseResponse's shared response fields.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class DeleteCheckResponse(
    val data: DeleteCheckData
) : BaseResponse()
