package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionOrder(
    @SerialName("order_serial")
    val orderSerial: String?,
    val type: String?,
    val status: String?,
    @SerialName("invoice_type")
    val invoiceType: String?,
    @SerialName("invoice_type_name")
    val invoiceTypeName: String?,
    @SerialName("carrier_number")
    val carrierNumber: String?,
    @SerialName("order_entries")
    val orderEntries: List<TransactionOrderEntry>?,
)
