/*
 * Holds one transaction's details as decoded by kotlinx.serialization. @SerialName maps the
 * snake_case JSON keys onto camelCase properties, and properties without it use their own names as
 * keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, though its
 * value may be null. Amounts decode as Int, and timestamps and identifiers stay raw strings.
 */
@Serializable
data class TransactionDetailData(
    @SerialName("transaction_serial") val transactionSerial: String?,
    val status: String?,
    @SerialName("status_name") val statusName: String?,
    val type: String?,
    @SerialName("type_name") val typeName: String?,
    @SerialName("transaction_dot_id") val transactionDotId: String?,
    @SerialName("transaction_at") val transactionAt: String?,
    val amount: Int?,
    @SerialName("payment_amount") val paymentAmount: Int?,
    @SerialName("payment_type") val paymentType: String?,
    @SerialName("payment_type_name") val paymentTypeName: String?,
    @SerialName("payment_card_no") val paymentCardNo: String?,
    @SerialName("channel_dot_id") val channelDotId: String?,
    @SerialName("points_amount") val pointsAmount: Int?,
    @SerialName("coupon_code") val couponCode: String?,
    @SerialName("coupon_amount") val couponAmount: Int?,
    @SerialName("expired_at") val expiredAt: String?,
    @SerialName("payment_url") val paymentUrl: String?,
    val channel: TransactionChannel?,
    val order: TransactionOrder?
)
