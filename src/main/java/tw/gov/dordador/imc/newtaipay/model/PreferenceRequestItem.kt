/*
 * One serializable preference entry; the SerialName annotations map the properties to snake_case
 * JSON keys, so id is sent as notification_tag_id.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PreferenceRequestItem(
    @SerialName("notification_tag_id") val id: Int,
    @SerialName("is_receive_message") val isReceiveMessage: Boolean,
    @SerialName("is_push_enabled") val isPushEnabled: Boolean
): RequestBody
