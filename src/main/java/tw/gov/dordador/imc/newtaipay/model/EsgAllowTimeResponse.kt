/*
 * Decodes a response envelope whose data field must hold a non-null EsgAllowTime.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class EsgAllowTimeResponse(
    val data: EsgAllowTime
) : BaseResponse()
