/*
 * Decodes a response envelope whose non-null data field is a BaseRecord parameterized with
 * EsgCard.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class EsgCardListResponse(
    val data: BaseRecord<EsgCard>
) : BaseResponse()
