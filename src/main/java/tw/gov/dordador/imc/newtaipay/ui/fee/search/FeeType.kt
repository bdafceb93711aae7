/*
 * Serializable choice between rent fees and fines.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search

import kotlinx.serialization.Serializable

@Serializable
enum class FeeType {
    RENT,
    FINE
}
