package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Only files may be null; every other field must be present and non-null.
 */
@Serializable
data class PushData(
    val id: Int,
    val tagName: String,
    val title: String,
    val content: String,
    val notifiedAt: String,
    val isRead: Boolean,
    val files: List<LinkValue>?
)
