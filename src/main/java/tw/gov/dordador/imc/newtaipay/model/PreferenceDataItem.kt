/*
 * One preference entry with an id, a name, an optional color and two message flags.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PreferenceDataItem(
    val id: Int,
    val name: String,
    val color: String?,
    @SerialName("is_receive_message") val isReceiveMessage: Boolean,
    @SerialName("is_push_enable") val isPushEnabled: Boolean,
)
