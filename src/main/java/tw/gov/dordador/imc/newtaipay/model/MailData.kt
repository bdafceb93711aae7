/*
 * Mail case record decoded from snake_case JSON, with attachments, replies and a questionnaire
 * nested inside. Two getter-only flags group the nullable status; having no backing field, they
 * are not serialized.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MailData(
    val id: Int,
    @SerialName("case_no") val caseNo: String,
    @SerialName("source_case_no") val sourceCaseNo: String,
    val subject: String,
    val content: String,
    val status: MailStatus?,
    @SerialName("status_text") val statusText: String,
    @SerialName("location_address") val locationAddress: String,
    @SerialName("case_type") val caseType: String,
    val attachments: List<MailAttachmentItem>,
    val replies: List<MailReplyItem>,
    val questionnaire: MailQuestionnaireItem
) {
    /**
     * True for completed, withdrawn or either closed status; a null status gives false.
     */
    val isCaseClose: Boolean
        get() = when (status) {
            MailStatus.completed, MailStatus.closed_from_processing, MailStatus.closed_from_pending, MailStatus.withdrawn -> true
            else -> false
        }

    /**
     * True while accepting, awaiting assignment or processing; null or any other status gives
     * false, so both flags can be false together.
     */
    val isCaseInProgress: Boolean
        get() = when (status) {
            MailStatus.accepting, MailStatus.pending_assignment, MailStatus.processing -> true
            else -> false
        }
}
