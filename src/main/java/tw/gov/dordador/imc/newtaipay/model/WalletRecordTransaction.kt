package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * pointsAmount alone is non-nullable, so a null pointsAmount in the payload makes decoding this
 * whole record fail.
 */
@Serializable
data class WalletRecordTransaction(
    val status: WalletTransactionStatus?,
    val statusName: String?,
    val type: String?,
    val typeName: String?,
    val comment: String?,
    val handleAt: String?,
    val transactionDotId: String?,
    val transactionAt: String?,
    val amount: Int?,
    val paymentAmount: Int?,
    val paymentType: String?,
    val paymentTypeName: String?,
    val paymentCardNo: String?,
    val channelDotId: String?,
    val pointsAmount: Int,
    val couponCode: String?,
    val couponAmount: Int?,
    val user: WalletRecordUser?,
)
