/*
 * Serializable enum of prize kinds; with no SerialName, the lowercase constant names are the wire
 * values.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class EventPrizeType {
    point,
    coupon
}
