/*
 * Describes the stored file returned once an upload completes, with its identifier, URL, original
 * name, byte size, MIME type and creation time.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompleteUploadData(
    val uuid: String,
    val url: String,
    @SerialName("original_name") val originalName: String,
    val size: Long,
    @SerialName("mime_type") val mimeType: String,
    @SerialName("created_at") val createdAt: String
)
