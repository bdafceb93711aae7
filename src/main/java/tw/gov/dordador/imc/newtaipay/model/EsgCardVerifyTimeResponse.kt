package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Same envelope as EsgAllowTimeResponse; a null data value fails decoding.
 */
@Serializable
data class EsgCardVerifyTimeResponse(
    val data: EsgCardVerifyTime
) : BaseResponse()
