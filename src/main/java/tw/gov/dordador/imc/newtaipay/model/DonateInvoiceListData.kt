package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * None of the three fields has a default, so decoding fails if any key is missing.
 */
@Serializable
data class DonateInvoiceListData(val isSuccess: Boolean, val invoiceNo:String, val message:String)
