package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionOrderEntry(
    @SerialName("item_name")
    val itemName: String?,
    val price: Int?,
    val quantity: Int?,
    val subtotal: Int?,
)
