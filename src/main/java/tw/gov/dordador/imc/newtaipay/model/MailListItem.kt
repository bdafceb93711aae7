/*
 * Serializable model of one listed mail case that maps snake_case JSON keys to properties and
 * derives whether the case is in progress.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MailListItem(
    val id: Int,
    @SerialName("case_no") val caseNo: String,
    @SerialName("source_case_no") val sourceCaseNo: String,
    val subject: String,
    val status: MailStatus?,
    @SerialName("status_text") val statusText: String,
    @SerialName("create_time") val createTime: String,
    @SerialName("case_type") val caseType: String
) {
    /**
     * Accepting, pending assignment and processing count as in progress; any other status, or a
     * null one, gives false.
     */
    fun isCaseInProgress(): Boolean {
        return when (status) {
            MailStatus.accepting,
            MailStatus.pending_assignment,
            MailStatus.processing -> true
            else -> false
        }
    }
}
