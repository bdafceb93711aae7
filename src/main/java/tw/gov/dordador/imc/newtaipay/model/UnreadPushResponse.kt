package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class UnreadPushResponse(
    val data: UnreadPush,
) : BaseResponse()
