package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field is required and non-null, so a missing or null value fails decoding.
 */
@Serializable
data class CompleteUploadData(
    val uuid: String,
    val url: String,
    val originalName: String,
    val size: Long,
    val mimeType: String,
    val createdAt: String
)
