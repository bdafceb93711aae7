package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Both fields may be null; callers must handle a missing name or image.
 */
@Serializable
data class TransactionChannel(
    val appName: String?,
    val img: String?,
)
