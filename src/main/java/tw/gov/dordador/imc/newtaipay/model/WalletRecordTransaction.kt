/*
 * Holds one wallet transaction record, read from JSON by kotlinx.serialization with snake_case
 * keys mapped to properties, its status held as a WalletTransactionStatus and its user as a nested
 * WalletRecordUser.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except pointsAmount accepts JSON null. A null points_amount fails decoding, and
 * under default Json settings so does a status string outside the enum's names.
 */
@Serializable
data class WalletRecordTransaction(
    val status: WalletTransactionStatus?,
    @SerialName("status_name") val statusName: String?,
    val type: String?,
    @SerialName("type_name") val typeName: String?,
    val comment: String?,
    @SerialName("handle_at") val handleAt: String?,
    @SerialName("transaction_dot_id") val transactionDotId: String?,
    @SerialName("transaction_at") val transactionAt: String?,
    val amount: Int?,
    @SerialName("payment_amount") val paymentAmount: Int?,
    @SerialName("payment_type") val paymentType: String?,
    @SerialName("payment_type_name") val paymentTypeName: String?,
    @SerialName("payment_card_no") val paymentCardNo: String?,
    @SerialName("channel_dot_id") val channelDotId: String?,
    @SerialName("points_amount") val pointsAmount: Int,
    @SerialName("coupon_code") val couponCode: String?,
    @SerialName("coupon_amount") val couponAmount: Int?,
    val user: WalletRecordUser?,
)
