/*
 * Venue categories, serialized under their SerialName strings instead of their constant names.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VenueType {
    @SerialName("tph-ecoco") RECYCLE,
    @SerialName("tph-platform") PLATFORM,
}
