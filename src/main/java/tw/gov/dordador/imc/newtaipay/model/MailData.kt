package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class MailData(
    val id: Int,
    val caseNo: String,
    val sourceCaseNo: String,
    val subject: String,
    val content: String,
    val status: MailStatus?,
    val statusText: String,
    val locationAddress: String,
    val caseType: String,
    val attachments: List<MailAttachmentItem>,
    val replies: List<MailReplyItem>,
    val questionnaire: MailQuestionnaireItem
) {
    /**
     * Getter-only, so it is never serialized; a null status yields false.
     */
    val isCaseClose: Boolean
        get() = when (status) {
            MailStatus.COMPLETED, MailStatus.CLOSED, MailStatus.CANCELLED -> true
            else -> false
        }

    /**
     * A null status, or one outside both lists, leaves both flags false.
     */
    val isCaseInProgress: Boolean
        get() = when (status) {
            MailStatus.RECEIVED, MailStatus.ASSIGNED, MailStatus.PROCESSING -> true
            else -> false
        }
}
