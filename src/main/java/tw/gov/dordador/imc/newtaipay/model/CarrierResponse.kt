/*
 * Wraps one CarrierData under the JSON key data, on top of BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CarrierResponse(
    val data: CarrierData
) : BaseResponse()
