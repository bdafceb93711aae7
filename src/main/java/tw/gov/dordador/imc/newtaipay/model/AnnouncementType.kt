/*
 * Serializable enum whose lowercase constant names, text and html, are also the serialized values.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class AnnouncementType {
    text, html
}
