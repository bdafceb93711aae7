/*
 * Lottery result whose is_winning key maps to a fixed flag, while other fields stay mutable.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Lottery(
    @SerialName("is_winning") val isWinning: Boolean,
    var message: String,
    var unit: String,
    var name: String,
    var quantity: Int
)
