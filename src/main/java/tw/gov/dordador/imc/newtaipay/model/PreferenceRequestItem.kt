package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so all three must be set explicitly.
 */
@Serializable
data class PreferenceRequestItem(
    val id: Int,
    val isReceiveMessage: Boolean,
    val isPushEnabled: Boolean
): RequestBody
