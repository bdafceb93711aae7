package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * The reply's presignedUrls hold one upload target for each partSize part.
 */
@Serializable
data class InitUploadRequest(
    val filename: String,
    val size: Long,
    val mimeType: String,
    val feature: UploadFeature,
    val partSize: Long,
): RequestBody
