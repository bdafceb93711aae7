package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Only id, title and url must be non-null; the others accept null.
 */
@Serializable
data class NewsInfo(
    val id: Int,
    val title: String,
    val url: String,
    val img: String?,
    val text: String?,
    val startAt: String?,
    val publishStart: String?,
    val publishEnd: String?,
)
