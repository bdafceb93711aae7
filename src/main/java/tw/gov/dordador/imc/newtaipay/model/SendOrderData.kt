package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Only url must be a non-null string; either serial may be null.
 */
@Serializable
data class SendOrderData(
    val orderSerial: String?,
    val transactionSerial: String?,
    val url: String
)
