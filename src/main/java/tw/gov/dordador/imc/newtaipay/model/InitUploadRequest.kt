/*
 * Request that starts an upload, serialized with snake_case keys for the mime_type and part_size
 * fields.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InitUploadRequest(
    val filename: String,
    val size: Long,
    @SerialName("mime_type") val mimeType: String,
    val feature: UploadFeature,
    @SerialName("part_size") val partSize: Long,
): RequestBody
