/*
 * Response type that extends BaseResponse and carries one BookOPDDate under the JSON key data.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BookOPDResponse(
    val data: BookOPDDate
): BaseResponse()
