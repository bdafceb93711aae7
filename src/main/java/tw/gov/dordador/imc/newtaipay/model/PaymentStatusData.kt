package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * status must match a PaymentStatus name; transactionSerial may be null.
 */
@Serializable
data class PaymentStatusData(
    val status: PaymentStatus,
    val transactionSerial: String?,
)
