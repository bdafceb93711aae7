package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null in any key decodes without error; callers must handle
 * null for each value.
 */
@Serializable
data class TransactionDetailData(
    val transactionSerial: String?,
    val status: String?,
    val statusName: String?,
    val type: String?,
    val typeName: String?,
    val transactionDotId: String?,
    val transactionAt: String?,
    val amount: Int?,
    val paymentAmount: Int?,
    val paymentType: String?,
    val paymentTypeName: String?,
    val paymentCardNo: String?,
    val channelDotId: String?,
    val pointsAmount: Int?,
    val couponCode: String?,
    val couponAmount: Int?,
    val expiredAt: String?,
    val paymentUrl: String?,
    val channel: TransactionChannel?,
    val order: TransactionOrder?
)
