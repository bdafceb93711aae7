/*
 * Request body whose ids and type both default to null, so either may be left unset.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class ModifyPushRequest(
    val ids: List<Int>? = null,
    val type: PushType? = null,
) : RequestBody
