/*
 * Invoice card kinds, each serialized as the code in its SerialName rather than the constant's
 * Kotlin name.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InvoiceCardType {
  @SerialName("3J0002") Carrier,
  @SerialName("1K0001") EasyCard,
  @SerialName("1H0001") IPass,
  @SerialName("CQ0001") Citizen,
  @SerialName("key") Manual,
  @SerialName("others") Others,
  @SerialName("scan") Scan,
}
