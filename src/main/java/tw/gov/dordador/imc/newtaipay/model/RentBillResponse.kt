/*
 * Response that wraps a RentBillData under the data key and extends BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class RentBillResponse(
    val data: RentBillData
) : BaseResponse()
