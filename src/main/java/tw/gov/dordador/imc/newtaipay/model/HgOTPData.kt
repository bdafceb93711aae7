package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Its caseId has the same name and type as HgOTPRequest.caseId.
 */
@Serializable
data class HgOTPData(
    val caseId: String
) {

}
