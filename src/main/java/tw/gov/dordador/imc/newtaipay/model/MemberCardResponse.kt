/*
 * Pairs the shared BaseResponse fields with a data field typed BaseRecord<MemberCardItem>.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class MemberCardResponse(
    val data: BaseRecord<MemberCardItem>,
) : BaseResponse()
