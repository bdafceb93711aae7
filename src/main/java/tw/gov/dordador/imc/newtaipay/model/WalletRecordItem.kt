/*
 * Summary wallet record with the same fields as WalletRecordData, minus comment and transaction;
 * every field except id may be null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletRecordItem(
    val id: Int,
    val type: WalletRecordType?,
    @SerialName("type_name") val typeName: String?,
    val description: String?,
    val twd: Int?,
    val amount: Int?,
    @SerialName("created_at") val createdAt: String?,
)
