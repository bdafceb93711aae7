package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * All five fields are non-null, so each must be set before encoding.
 */
@Serializable
data class HgExchangeRequest(
    val verifyPass: String,
    val uuid: String,
    val ruleId: Int,
    val points: Int,
    val exchangePoints: Int
) : RequestBody {


}
