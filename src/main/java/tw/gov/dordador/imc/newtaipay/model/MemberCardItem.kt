/*
 * Holds one member card decoded by kotlinx.serialization, with the JSON key card_number mapped to
 * cardNumber.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MemberCardItem(
    val name: String,
    @SerialName("card_number") val cardNumber: String,
    val image: String,
    val type: CardType,
)
