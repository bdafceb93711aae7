/*
 * Payload of a payment QR code reply, decoded from JSON.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only wallet_token uses snake_case, and expireAt stays an unparsed string.
 */
@Serializable
data class PaymentQrCodeData(
    val userCode: String,
    val ddpayOrderId: String,
    val expireAt: String,
    @SerialName("wallet_token") val walletToken: String,
)
