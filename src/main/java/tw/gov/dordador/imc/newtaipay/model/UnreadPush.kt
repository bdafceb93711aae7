package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class UnreadPush(
    val broadcast: Int,
    val user: Int,
)
