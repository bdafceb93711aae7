package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * presignedUrls holds one upload target per part.
 */
@Serializable
data class InitUploadData(
    val uuid: String,
    val uploadId: String,
    val presignedUrls: List<PresignedUrlItem>,
    val expiresAt: String,
)
