/*
 * Holds one exchange-rate record decoded by kotlinx.serialization; snake_case JSON keys map to
 * camelCase properties, and three fields accept null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HgExchangeRateData(
    val id: Int,
    val points: Int,
    @SerialName("binding_points") val bindingPoints: Int,
    @SerialName("exchange_process") val exchangeProcess: Int?,
    @SerialName("remain_num") val remainNum: Int?,
    val tips: String?
) {

}
