/*
 * Carries a UrlData payload under the data key, on top of whatever BaseResponse declares.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class UrlResponse(
    val data: UrlData
) : BaseResponse()
