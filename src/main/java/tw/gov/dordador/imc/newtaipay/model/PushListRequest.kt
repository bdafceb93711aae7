/*
 * Request body for one PushType's push list; unset fields default to page 1, 20 items, showDetail
 * 1.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushListRequest(
    val type: PushType,
    @SerialName("show_detail") val showDetail: Int = 1,
    val page: Int = 1,
    val limit: Int = 20
) : RequestBody
