package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so a missing or null key fails decoding.
 */
@Serializable
data class MailReplyItem(
    val replyAt: String,
    val replyDepartmentName: String,
    val replyUsr: String,
    val replyContent: String,
    val contactInfo: String,
    val attachments: List<MailAttachmentItem>
)
