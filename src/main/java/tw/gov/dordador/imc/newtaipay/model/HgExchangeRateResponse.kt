/*
 * Wraps one HgExchangeRateData under JSON key data, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class HgExchangeRateResponse(
    val data: HgExchangeRateData,
) : BaseResponse() {
}
