/*
 * Payment method choices exchanged as JSON codes.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class PaymentMethod {
    /**
     * POINT encodes as "10" and MONEY as "20".
     */
    @SerialName("10")
    POINT,
    @SerialName("20")
    MONEY,
}
