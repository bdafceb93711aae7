/*
 * Request body for the pinned push list of one PushType.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PinnedPushListRequest(
    val type: PushType,
    @SerialName("show_detail") val showDetail: Int = 1
) : RequestBody
