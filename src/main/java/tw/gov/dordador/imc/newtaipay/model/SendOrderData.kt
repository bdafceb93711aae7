/*
 * Holds a sent order's serials and URL, decoded from JSON.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two serials accept JSON null; url does not.
 */
@Serializable
data class SendOrderData(
    @SerialName("order_serial") val orderSerial: String?,
    @SerialName("transaction_serial") val transactionSerial: String?,
    val url: String
)
