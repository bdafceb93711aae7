/*
 * Exchange request body serialized as JSON; all five fields are non-null, and three are written
 * under snake_case keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HgExchangeRequest(
    @SerialName("verify_pass") val verifyPass: String,
    val uuid: String,
    @SerialName("rule_id") val ruleId: Int,
    val points: Int,
    @SerialName("exchange_points") val exchangePoints: Int
) : RequestBody {


}
