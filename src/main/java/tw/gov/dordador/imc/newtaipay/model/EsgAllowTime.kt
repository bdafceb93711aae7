package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * allowTime stays raw nullable text; nothing here parses it, so callers must handle null.
 */
@Serializable
data class EsgAllowTime(
    val allowTime: String?
)
