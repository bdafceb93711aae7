package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * id, points and bindingPoints are non-null; the last three may be null.
 */
@Serializable
data class HgExchangeRateData(
    val id: Int,
    val points: Int,
    val bindingPoints: Int,
    val exchangeProcess: Int?,
    val remainNum: Int?,
    val tips: String?
) {

}
