/*
 * Deserializes a member lookup reply whose data field holds one QueryMemberData object.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryMemberResponse(
    val data: QueryMemberData
) : BaseResponse()
