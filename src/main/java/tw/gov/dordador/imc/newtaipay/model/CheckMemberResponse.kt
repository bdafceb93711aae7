/*
 * Response extending BaseResponse whose data key holds a CheckMemberData payload.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckMemberResponse(
    val data: CheckMemberData,
) : BaseResponse()
