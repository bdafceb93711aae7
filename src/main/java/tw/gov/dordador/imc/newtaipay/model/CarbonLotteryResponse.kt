/*
 * Response envelope whose data field holds a single Lottery, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CarbonLotteryResponse (
    val data: Lottery
) : BaseResponse()
