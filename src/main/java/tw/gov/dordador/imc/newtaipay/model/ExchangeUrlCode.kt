/*
 * Maps the single TRAVEL constant to the wire value NTPC-TRAVEL.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ExchangeUrlCode {
    @SerialName("NTPC-TRAVEL")
    TRAVEL
}
