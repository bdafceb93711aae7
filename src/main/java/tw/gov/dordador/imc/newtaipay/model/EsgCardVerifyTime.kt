package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * verifyTime stays raw nullable text; nothing here parses or checks its format.
 */
@Serializable
data class EsgCardVerifyTime(
    val verifyTime: String?
)
