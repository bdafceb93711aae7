package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * presignedUrls holds one upload target per part.
 */
@Serializable
data class InitUploadData(
    val uuid: String,
    @SerialName("upload_id") val uploadId: String,
    @SerialName("presigned_urls") val presignedUrls: List<PresignedUrlItem>,
    @SerialName("expires_at") val expiresAt: String,
)
