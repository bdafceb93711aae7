/*
 * Decodes a response whose data key holds a single BookData object, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BookResponse(
    val data: BookData
) : BaseResponse()
