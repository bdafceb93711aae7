/*
 * Lists invoice prize outcomes with numeric codes; serialized form is the constant name, not
 * typeId.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class InvoiceWinnerType(val typeId: Int) {
    UNCHECKED(-1),
    LOST(0),
    WIN(1),
    CLOUD_WIN(2)
}
