/*
 * Lists the ways an invoice can be sourced; kotlinx serialization encodes the constant name, not
 * typeId.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class InvoiceSourceType(val typeId: Int) {
    Carrier(0),
    Scanned(1),
    Manual(2)
}
