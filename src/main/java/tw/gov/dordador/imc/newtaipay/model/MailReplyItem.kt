/*
 * Holds one reply to a mail case, decoded from snake_case JSON keys; every field lacks a default,
 * so a missing key fails decoding.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MailReplyItem(
    @SerialName("reply_at") val replyAt: String,
    @SerialName("reply_department_name") val replyDepartmentName: String,
    @SerialName("reply_usr") val replyUsr: String,
    @SerialName("reply_content") val replyContent: String,
    @SerialName("contact_info") val contactInfo: String,
    val attachments: List<MailAttachmentItem>
)
