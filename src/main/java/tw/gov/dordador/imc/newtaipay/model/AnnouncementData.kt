/*
 * Serializable announcement body holding its content string and an AnnouncementType, text or html.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class AnnouncementData(
    val type: AnnouncementType,
    val content: String,
)
