/*
 * Serializable wallet record whose snake_case JSON keys map through SerialName, plus derived
 * values for display.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletRecordData(
    val id: Int,
    val type: WalletRecordType?,
    @SerialName("type_name") val typeName: String?,
    val description: String?,
    val twd: Int?,
    val amount: Int?,
    @SerialName("created_at") val createdAt: String?,
    val comment: String?,
    val transaction: WalletRecordTransaction?,
) {

    /**
     * For purchases with a transaction id, a non-blank comment comes first and the id follows on a
     * new line, e.g. "gift" and "A1" give "gift\nA1"; a blank or null comment yields just the id.
     */
    val displayComment: String
        get() = if (type == WalletRecordType.purchase) {
            transaction?.transactionDotId?.let {
                if (comment != null && comment.isNotBlank()) {
                    "$comment\n$it"
                } else {
                    it
                }
            } ?: comment.orEmpty()
        } else {
            comment.orEmpty()
        }

    /**
     * True only for purchase, refund and donation; a null type gives false.
     */
    fun isShowDetailType(): Boolean {
        return when (type) {
            WalletRecordType.purchase, WalletRecordType.refund, WalletRecordType.donation -> true
            else -> false
        }
    }

}
