/*
 * One mail attachment, mapping the snake_case file_name and file_url JSON keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MailAttachmentItem(
    @SerialName("file_name") val fileName: String,
    @SerialName("file_url") val fileUrl: String
)
