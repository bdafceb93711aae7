/*
 * Holds one case_id string, decoded from JSON into caseId.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HgOTPData(
    @SerialName("case_id") val caseId: String
) {

}
