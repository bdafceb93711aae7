/*
 * Wraps one required TransactionDetailData under the JSON key "data", as a BaseResponse subclass.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class TransactionDetailResponse(
    val data: TransactionDetailData
) : BaseResponse()
