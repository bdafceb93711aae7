/*
 * Payment status payload with a nullable transaction_serial key.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status value must be one of the three PaymentStatus names.
 */
@Serializable
data class PaymentStatusData(
    val status: PaymentStatus,
    @SerialName("transaction_serial") val transactionSerial: String?,
)
