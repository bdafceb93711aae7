/*
 * Wraps a CommonVerifyData payload in a serializable response that extends BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CommonVerifyResponse(
    val data: CommonVerifyData
) : BaseResponse()
