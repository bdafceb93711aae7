package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Both fields are required, so an item missing either fails to decode.
 */
@Serializable
data class MailAttachmentItem(
    val fileName: String,
    val fileUrl: String
)
