/*
 * Wraps the status payload under the JSON key data, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BookStatusResponse(
    val data: BookStatusData
) : BaseResponse()
